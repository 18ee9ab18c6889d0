/*
 * Handles the Parse header query. On success it stores the header image URL on the fragment, marks
 * the header loaded and moves on to the items query; on error it hides the spinner and shows an
 * alert.
 */
package unnamed;

import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.List;

class RedesSociaisHeaderCallback implements FindCallback<ParseObject> {
    final RedesSociaisFragment fragment;

    RedesSociaisHeaderCallback(RedesSociaisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        if (e == null) {
            for (ParseObject object : list) {
                // Prefers imageHeader and falls back to imageHeaderBackup; with several rows, the
                // last row's URL wins.
                ParseFile headerImage = object.getParseFile("imageHeader");
                if (headerImage != null) {
                    fragment.headerImageUrl = headerImage.getUrl();
                } else {
                    ParseFile headerImageBackup = object.getParseFile("imageHeaderBackup");
                    fragment.headerImageUrl = headerImageBackup.getUrl();
                }
                fragment.headerLoaded = true;
            }
            // Runs even for zero rows, leaving headerImageUrl null and headerLoaded false.
            fragment.loadItems();
        } else {
            fragment.progressLayout.setVisibility(View.GONE);
            // Mostra um alerta de erro
            fragment.showError();
        }
    }
}
