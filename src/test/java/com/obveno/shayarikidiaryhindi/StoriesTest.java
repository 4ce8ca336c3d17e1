/*
 * Robolectric tests of the story list and story detail screens against the backend. openStories
 * starts the list for a category id and waits for its stories. openFirstStory taps row 0 and
 * builds the detail screen from the intent the list started, so the detail tests see exactly the
 * extras the list passes. Effects on the server side are checked through backend.count.
 */
package com.obveno.shayarikidiaryhindi;

import static com.obveno.shayarikidiaryhindi.ImageQuotesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveno.shayarikidiaryhindi.more.StoryMainActivity;
import com.obveno.shayarikidiaryhindi.more.StoryViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest extends AppTestBase {

    private StoryMainActivity openStories(int category) {
        // The storycategory label given here differs from the category name the detail screen
        // shows in the first test, so that name does not come from this extra.
        Intent intent = new Intent(context(), StoryMainActivity.class).putExtra("id", category).putExtra("storycategory", "कहानियाँ");
        StoryMainActivity activity = Robolectric.buildActivity(StoryMainActivity.class, intent).setup().get();
        waitFor(() -> !activity.stories.isEmpty());
        return activity;
    }

    private StoryViewActivity openFirstStory(StoryMainActivity list) {
        tap(list.findViewById(R.id.rec_story), 0, R.id.lyt_parent);
        Intent story = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(StoryViewActivity.class, story).setup().get();
    }

    @Test
    public void theListShowsTheCategorysStoriesAndATapOpensTheStory() {
        StoryMainActivity list = openStories(22);
        RecyclerView recycler = list.findViewById(R.id.rec_story);
        assertEquals(3, recycler.getAdapter().getItemCount());
        StoryViewActivity story = openFirstStory(list);
        // storyId is an int, while categoryId is kept as the string 22.
        assertEquals(505, story.storyId);
        assertEquals("22", story.categoryId);
        assertEquals("बचपन की कहानियाँ", ((TextView) story.findViewById(R.id.sCategory)).getText().toString());
        assertEquals("कहानी 505", ((TextView) story.findViewById(R.id.sTitle)).getText().toString());
        // Opening the story posts one storyview count for its id. waitFor is needed because the
        // call is asynchronous.
        waitFor(() -> backend.count("ViewApi:storyview", "505") == 1);
    }

    @Test
    public void aRefreshThatFailsLeavesNoOldStoryOnScreen() {
        StoryMainActivity list = openStories(22);
        RecyclerView recycler = list.findViewById(R.id.rec_story);
        // At least two rows must be drawn before the server is stopped and the list refreshed.
        waitFor(() -> recycler.getChildCount() > 1);
        backend.stop();
        list.onRefresh();
        // The tap comes before the failed refresh returns. Because it starts nothing, the old rows
        // must already be cleared from the data when the refresh begins.
        recycler.getChildAt(1).findViewById(R.id.lyt_parent).performClick();
        assertNull("a tap on a row the refresh removed opens nothing", shadowOf(list).getNextStartedActivity());
        waitFor(() -> !list.swipeRefresh.isRefreshing());
        // After the failure the list stays empty and does not show the old stories again.
        waitFor(() -> recycler.getChildCount() == 0);
    }

    @Test
    public void bookmarkAddsThenRemovesTheFavouriteRow() {
        StoryViewActivity story = openFirstStory(openStories(21));
        RoboMenuItem save = new RoboMenuItem(R.id.action_save);
        // The same menu item toggles. The first call saves story 501 to the local favourites and
        // posts storylikeplus, and the second removes it and posts storylikeminus. The database is
        // checked at once, the counts only after waiting.
        story.onOptionsItemSelected(save);
        assertEquals(1, story.favoriteDatabase.favoriteDao().isFavorite(501));
        waitFor(() -> backend.count("ViewApi:storylikeplus", "501") == 1);
        story.onOptionsItemSelected(save);
        assertEquals(0, story.favoriteDatabase.favoriteDao().isFavorite(501));
        waitFor(() -> backend.count("ViewApi:storylikeminus", "501") == 1);
    }

    @Test
    public void theCategoryLinkOpensThatCategorysList() {
        StoryViewActivity story = openFirstStory(openStories(21));
        story.findViewById(R.id.sCategory).performClick();
        Intent next = shadowOf(story).getNextStartedActivity();
        assertEquals(StoryMainActivity.class.getName(), next.getComponent().getClassName());
        // The link reopens the list for the story's own category, 21, with that category's name,
        // and posts one morecatview count for it.
        assertEquals(21, next.getIntExtra("id", 0));
        assertEquals("प्रेरक कहानियाँ", next.getStringExtra("storycategory"));
        waitFor(() -> backend.count("ViewApi:morecatview", "21") == 1);
    }
}
