/*
 * Channel tab bound to the parse_canalB string resource, with its own layout and its own list and
 * progress view ids. newInstance packs position and title into the arguments that
 * CanalFragment.onCreate reads. The ids differ from the other tabs' ids because CanalFragment
 * finds these views through the shared activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvetix.R;

public class CanalBFragment extends CanalFragment implements View.OnClickListener {

	public static CanalBFragment newInstance(int position,
			String title) {
		CanalBFragment f = new CanalBFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		b.putString("title", title);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_videos_b, container,
				false);
		return view;
	}

	@Override
	protected int getProgressLayoutId() {
		return R.id.layoutCircularProgressBar_b;
	}

	@Override
	protected int getListViewId() {
		return R.id.carddemo_extra_list_picasso_b;
	}

    @Override
    protected String getParseChannelKey() {
        return getResources().getString(R.string.parse_canalB);
    }


}
