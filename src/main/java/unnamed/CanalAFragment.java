/*
 * Channel tab bound to the parse_canalA string resource. newInstance packs position and title into
 * the arguments that CanalFragment.onCreate reads. The overrides give this tab's layout, its list
 * and progress view ids, and the Parse class name.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvetix.R;

public class CanalAFragment extends CanalFragment implements View.OnClickListener {

    public static CanalAFragment newInstance(int position,
                                             String title) {
        CanalAFragment f = new CanalAFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("title", title);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getListViewId() {
        return R.id.carddemo_extra_list_picasso_a;
    }

    @Override
    protected int getProgressLayoutId() {
        return R.id.layoutCircularProgressBar_a;
    }

    @Override
    protected String getParseChannelKey() {
        return getResources().getString(R.string.parse_canalA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_videos_a, container,
                false);
        return view;
    }


}
