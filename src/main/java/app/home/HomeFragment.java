/*
 * Inflates fragment_home and makes three of its views launch activities through openOnClick, which
 * other tabs reuse. Each entry gets its own listener that starts the target class with an explicit
 * Intent.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.notification.NotificationActivity;
import com.obveno.shayarikidiaryhindi.ui.CategoryActivity;
import com.obveno.shayarikidiaryhindi.ui.ElderexCategoryActivity;

/** The Home tab: entries for the image categories, the shayari categories and the notifications. */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        openOnClick(this, view.findViewById(R.id.home_images), CategoryActivity.class);
        openOnClick(this, view.findViewById(R.id.home_shayari), ElderexCategoryActivity.class);
        openOnClick(this, view.findViewById(R.id.home_notifications), NotificationActivity.class);
        return view;
    }

    /** A tap on the entry starts the screen. */
    public static void openOnClick(final Fragment fragment, View entry, final Class<?> screen) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is read when the tap happens, not when the listener is made, so the
                // fragment must still be attached then.
                fragment.startActivity(new Intent(fragment.getActivity(), screen));
            }
        });
    }
}
