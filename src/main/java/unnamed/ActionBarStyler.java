/*
 * Restyles the action bar and tab strip that FragmentMainActivity keeps in static fields: icon,
 * tab indicator color from resources, a solid background color and an HTML-built title. Both
 * static fields must be set before apply runs, or it throws a NullPointerException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;

import com.syvetix.R;
import com.syvetix.fragments.FragmentMainActivity;

public class ActionBarStyler {
    public static void apply(Resources res) {
        FragmentMainActivity.actionBar.setIcon(R.drawable.ic_actionbar_luiza_possi);
        FragmentMainActivity.tabStrip.setIndicatorColor(res.getColor(R.color.tab_luiza_possi));
        FragmentMainActivity.actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#77307F")));
        Spanned text = Html.fromHtml("<font color='#ffffff'></font>");
        FragmentMainActivity.actionBar.setTitle(text);
    }
}
