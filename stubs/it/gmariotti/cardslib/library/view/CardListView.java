/*
 * Stand-in for the cards library's CardListView: a ListView that shows a card adapter through an
 * appearance animation adapter.
 */
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.nhaarman.listviewanimations.appearance.AnimationAdapter;

import unnamed.CardArrayAdapter;

public class CardListView extends ListView {

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExternalAdapter(AnimationAdapter animationAdapter, CardArrayAdapter adapter) {
        adapter.setListView(this);
        setAdapter(animationAdapter);
    }
}
