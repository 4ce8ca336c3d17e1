/*
 * Shows story categories in a two-column grid. onCreateView builds a CategoryAdapter over the
 * categories list, registers the fragment as its click listener and posts to the category endpoint
 * through VolleySingleton. The reply string is parsed by showCategories into that same list, and a
 * tap reads the category at the tapped position to start StoryMainActivity with its id and name.
 * The list lives as long as the fragment instance, not just its view.
 */
package app.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obveno.shayarikidiaryhindi.R;
import com.obveno.shayarikidiaryhindi.more.StoryMainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.elderex.adapters.CategoryAdapter;
import models.Category;
import network.VolleySingleton;

/** The Post tab: the story categories; a tap opens that category's stories. */
public class PostFragment extends Fragment implements CategoryAdapter.OnCategoryClickListener {
    public static final String STORY_CATEGORIES_URL = "https://backend.example/app/sayarikidayari/admin/fetch_story_categories.php";
    /**
     * The adapter holds this same list, so parsing into it and notifying is what fills the grid.
     */
    public final List<Category> categories = new ArrayList<>();
    public CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rec_cat);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new CategoryAdapter(getActivity(), categories);
        // Set before the adapter is attached, so every tap reaches onItemClick.
        adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(new StringRequest(Request.Method.POST, STORY_CATEGORIES_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showCategories(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // strVolleyError1 is shown for any failure, and nothing is added to the
                        // grid.
                        Toast.makeText(getActivity(), R.string.strVolleyError1, Toast.LENGTH_SHORT).show();
                    }
                }));
        return view;
    }

    public void showCategories(String response) {
        try {
            // The whole body must be a JSON array of objects, each with an int id and string name
            // and url.
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                categories.add(new Category(object.getInt("id"), object.getString("name"), object.getString("url")));
            }
        } catch (JSONException e) {
            // On a parse error the categories read before the bad object are kept and still shown,
            // because the notify below runs either way.
            Toast.makeText(getActivity(), "Error" + e, Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // The extras id and storycategory carry the category's id and name; position indexes
        // categories directly, so it must come from this adapter's list.
        Intent intent = new Intent(getActivity(), StoryMainActivity.class);
        intent.putExtra("id", categories.get(position).getId());
        intent.putExtra("storycategory", categories.get(position).getName());
        startActivity(intent);
    }
}
