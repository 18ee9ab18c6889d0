/*
 * Checks the card views on a bare Activity. Both the drag-drop list and the staggered grid hand
 * their adapter the row layout from the list_card_layout_resourceID attribute, or list_card_layout
 * without it, plus the view itself. The recording adapters write these into the shared given
 * array. A long press then a drop on the next row swaps two cards, and a drag scrolls the grid.
 */
package com.syvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.parse.ParseReset;

import it.gmariotti.cardslib.library.extra.dragdroplist.view.CardListDragDropView;
import it.gmariotti.cardslib.library.extra.staggeredgrid.view.CardGridStaggeredView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Card;
import unnamed.CardArrayAdapter;
import unnamed.CardGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class CardViewsTest {
    /**
     * JUnit builds a new test object per test, so each test gets its own freshly set-up Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Slot 0 gets the row layout id and slot 1 the view; each setAdapter overwrites them, so an
     * assertion only holds right after the call that set them.
     */
    private final Object[] given = new Object[2];

    @After
    public void tearDown() {
        ParseReset.reset();
    }

    @Test
    public void listViewGivesItsAdapterTheAttributesRowLayoutOrTheDefault() {
        CardListDragDropView withAttribute = new CardListDragDropView(activity, rowLayout("@layout/card_inner_image_title"));
        // The cast makes Java choose setAdapter by the ListAdapter type, while the call on the
        // plain view goes by the CardArrayAdapter type, so the row layout must arrive either way.
        withAttribute.setAdapter((ListAdapter) recording());
        assertEquals(R.layout.card_inner_image_title, given[0]);
        assertSame(withAttribute, given[1]);

        CardListDragDropView plain = new CardListDragDropView(activity, Robolectric.buildAttributeSet().build());
        plain.setAdapter(recording());
        assertEquals(R.layout.list_card_layout, given[0]);
    }

    @Test
    public void gridViewGivesItsAdapterTheAttributesRowLayoutOrTheDefault() {
        CardGridStaggeredView withAttribute = new CardGridStaggeredView(activity, rowLayout("@layout/card_inner_image_title"));
        withAttribute.setAdapter(recordingGrid());
        assertEquals(R.layout.card_inner_image_title, given[0]);
        assertSame(withAttribute, given[1]);

        new CardGridStaggeredView(activity, Robolectric.buildAttributeSet().build()).setAdapter(recordingGrid());
        assertEquals(R.layout.list_card_layout, given[0]);
    }

    @Test
    public void longPressDragsTheCardAndTheDropSwapsIt() {
        List<Card> cards = cards();
        List<Card> before = new ArrayList<>(cards);
        CardListDragDropView list = new CardListDragDropView(activity, Robolectric.buildAttributeSet().build());
        list.setAdapter(new CardArrayAdapter(activity, cards));
        activity.setContentView(list);
        // Idling lets the list lay out its rows, so getChildAt has rows to return.
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // The press starts at the middle of the first row, e.g. top 0 and height 100 give y 50.
        touch(list, MotionEvent.ACTION_DOWN, first.getTop() + first.getHeight() / 2);
        // The long press, as the list hands it on.
        list.getOnItemLongClickListener().onItemLongClick(list, first, 0, list.getItemIdAtPosition(0));
        assertEquals(View.INVISIBLE, first.getVisibility());
        // One pixel above the second row's bottom keeps the pointer inside that row, where the UP
        // drops the card.
        touch(list, MotionEvent.ACTION_MOVE, second.getBottom() - 1);
        touch(list, MotionEvent.ACTION_UP, second.getBottom() - 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The adapter works on the given list itself: [c0, c1, c2] must now read [c1, c0, c2],
        // with the third card untouched.
        assertEquals(Arrays.asList(before.get(1), before.get(0), before.get(2)), cards);
    }

    @Test
    public void dragScrollsTheStaggeredGrid() {
        CardGridStaggeredView grid = new CardGridStaggeredView(activity, Robolectric.buildAttributeSet().build());
        // Forty cards make the grid's content taller than the grid, so there is room to scroll.
        grid.setAdapter(new CardGridAdapter(activity, cards(40)));
        activity.setContentView(grid);
        shadowOf(Looper.getMainLooper()).idle();

        // The finger moves from 10 px above the bottom up a full grid height in ten steps: with a
        // height of 800 it goes 790, 710, and so on down to -10.
        float y = grid.getHeight() - 10;
        touch(grid, MotionEvent.ACTION_DOWN, y);
        for (int i = 0; i < 10; i++) {
            y -= grid.getHeight() / 10f;
            touch(grid, MotionEvent.ACTION_MOVE, y);
        }
        touch(grid, MotionEvent.ACTION_UP, y);
        shadowOf(Looper.getMainLooper()).idle();

        // Any scroll past the first row shows in the first visible position.
        assertTrue(grid.getFirstVisiblePosition() > 0);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    private AttributeSet rowLayout(String layout) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.list_card_layout_resourceID, layout).build();
    }

    private List<Card> cards() {
        return cards(3);
    }

    private List<Card> cards(int count) {
        List<Card> cards = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            cards.add(new Card(activity, R.layout.card_inner_image_title));
        }
        return cards;
    }

    /**
     * The overrides record without calling super, so the adapter never keeps the view or the
     * layout for itself.
     */
    private CardArrayAdapter recording() {
        return new CardArrayAdapter(activity, cards()) {
            @Override
            public void setRowLayoutId(int rowLayoutId) {
                given[0] = rowLayoutId;
            }

            @Override
            public void setListView(ListView listView) {
                given[1] = listView;
            }
        };
    }

    private CardGridAdapter recordingGrid() {
        return new CardGridAdapter(activity, cards()) {
            @Override
            public void setRowLayoutId(int rowLayoutId) {
                given[0] = rowLayoutId;
            }

            @Override
            public void setGridView(CardGridStaggeredView gridView) {
                given[1] = gridView;
            }
        };
    }
}
