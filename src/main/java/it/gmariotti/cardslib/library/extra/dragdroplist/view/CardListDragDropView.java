/*
 * List view for cards that can be reordered by drag and drop. Each constructor reads the card row
 * layout from the card_options styled attributes. It then enables dragging from the view with id
 * list_cardId and installs a long-click listener. A card adapter passed to setAdapter gets that
 * row layout and a reference back to this list, while any other adapter is set unchanged with a
 * logged warning.
 */
package it.gmariotti.cardslib.library.extra.dragdroplist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ListAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.TouchViewDraggableManager;

import it.gmariotti.cardslib.library.R;

import unnamed.CardArrayAdapter;
import unnamed.CardLongClickListener;

public class CardListDragDropView extends DynamicListView
{
	protected static String TAG = "CardListDragDropView";

	protected int cardLayoutId = R.layout.list_card_layout;

	protected CardArrayAdapter adapter;

	public CardListDragDropView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView(attrs, defStyle);
	}

	public CardListDragDropView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(attrs, 0);
	}

	protected void initView(AttributeSet attrs, int defStyle)
	{
		readAttributes(attrs, defStyle);
		setDividerHeight(0);
		enableDragAndDrop();
		setDraggableManager(new TouchViewDraggableManager(R.id.list_cardId));
		CardLongClickListener longClickListener = new CardLongClickListener(this);
		setOnItemLongClickListener(longClickListener);
	}

	protected void readAttributes(AttributeSet attrs, int defStyle)
	{
		// The default layout is reset first, so if the attribute is missing getResourceId returns
		// list_card_layout.
		cardLayoutId = R.layout.list_card_layout;
		TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.card_options, defStyle, defStyle);

		try
		{
			cardLayoutId = array.getResourceId(R.styleable.card_options_list_card_layout_resourceID, cardLayoutId);
		}
		finally
		{
			// Recycled in finally so the TypedArray goes back to its pool even if the read throws.
			array.recycle();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		// Overload resolution would otherwise keep generic ListAdapter calls here, so card
		// adapters are routed to the typed overload.
		if(adapter instanceof CardArrayAdapter)
			setAdapter((CardArrayAdapter)adapter);
		else
		{
			Log.w(TAG, "You are using a generic adapter. Pay attention: your adapter has to " + "call cardArrayAdapter#getView method");

			super.setAdapter(adapter);
		}
	}

	public void setAdapter(CardArrayAdapter adapter)
	{
		super.setAdapter(adapter);
		// The row layout is pushed to the adapter each time it is set. Changing cardLayoutId later
		// does not affect an adapter that is already attached.
		adapter.setRowLayoutId(cardLayoutId);
		adapter.setListView(this);
		this.adapter = adapter;
	}
}
