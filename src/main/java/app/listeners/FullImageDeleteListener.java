/*
 * Deletes the image that FullImageActivity is showing, after a yes/no confirmation. Only a Yes
 * answer touches the file, and the list, pager and toast are updated only when File.delete()
 * succeeds. It reads and edits the activity's imageFiles list and its position index, which
 * FullImagePageListener keeps matched to the pager.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.ui.FullImageActivity;

public class FullImageDeleteListener implements View.OnClickListener {
    public final FullImageActivity activity;

    public FullImageDeleteListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        confirmDelete();
    }


    private void confirmDelete() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setPositiveButton(activity.getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        // position is read when Yes is pressed, not when the dialog opened. If
                        // delete() returns false, nothing changes and no message is shown.
                        if (activity.imageFiles.get(activity.position).delete()) {
                            activity.imageFiles.remove(activity.position);
                            // The list has shrunk, so the pager has to be told to rebuild its
                            // pages.
                            activity.pagerAdapter.notifyDataSetChanged();
                            Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.file_deleted), Toast.LENGTH_SHORT);
                            final int xOffset = 0;
                            final int yOffset = 0;
                            toast.setGravity(Gravity.CENTER, xOffset, yOffset);
                            toast.show();
                            // Once the last image is gone there is nothing left to show, so the
                            // activity is closed through onBackPressed.
                            if (activity.imageFiles.size() == 0) activity.onBackPressed();
                        }

                    }
                });
        builder.setNegativeButton(activity.getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        alert.show();
    }
}
