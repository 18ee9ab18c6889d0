/*
 * Staggered grid for cards that reads the card row layout from the card_options styled attributes
 * when it is built. A card grid adapter passed to setAdapter gets that layout and a reference back
 * to this grid, while any other adapter is set unchanged with a logged warning.
 */
package it.gmariotti.cardslib.library.extra.staggeredgrid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ListAdapter;

import com.etsy.android.grid.StaggeredGridView;

import it.gmariotti.cardslib.library.R;

import unnamed.CardGridAdapter;

public class CardGridStaggeredView extends StaggeredGridView
{
	protected static String TAG = "CardGridStaggeredView";

	protected int cardLayoutId = R.layout.list_card_layout;

	protected CardGridAdapter adapter;

	public CardGridStaggeredView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(attrs, 0);
	}

	public CardGridStaggeredView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initView(attrs, defStyle);
	}

	protected void initView(AttributeSet attrs, int defStyle)
	{
		readAttributes(attrs, defStyle);
	}

	protected void readAttributes(AttributeSet attrs, int defStyle)
	{
		// If the attribute is missing the reset default remains, and the TypedArray is recycled in
		// finally.
		cardLayoutId = R.layout.list_card_layout;
		TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.card_options, defStyle, defStyle);

		try
		{
			cardLayoutId = array.getResourceId(R.styleable.card_options_list_card_layout_resourceID, cardLayoutId);
		}
		finally
		{
			array.recycle();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		// Sends CardGridAdapter instances to the typed overload so they receive the row layout and
		// grid reference.
		if(adapter instanceof CardGridAdapter)
			setAdapter((CardGridAdapter)adapter);
		else
		{
			Log.w(TAG, "You are using a generic adapter. Pay attention: your adapter has to " + "call cardGridArrayAdapter#getView method.");

			super.setAdapter(adapter);
		}
	}

	public void setAdapter(CardGridAdapter adapter)
	{
		super.setAdapter(adapter);
		// The layout is applied after super.setAdapter, using the value read in the constructor.
		adapter.setRowLayoutId(cardLayoutId);
		adapter.setGridView(this);
		this.adapter = adapter;
	}

	protected int findMotionRow(int y)
	{
		throw new AbstractMethodError();
	}

	protected void setSelectionInt(int position)
	{
		throw new AbstractMethodError();
	}
}
