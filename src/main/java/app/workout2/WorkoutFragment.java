/*
 * Hosts a scanner view that only runs while camera-style permissions are held. onCreate reads the
 * mode from the arguments and checks or requests permission. onCreateView builds the presenter.
 * The lifecycle methods then start, pause and destroy it, and a granted permission result starts
 * it at once.
 */
package app.workout2;

import app.barcode.view.BarcodeScannerView;
import app.contract.StatusListener;
import app.util.PermissionUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class WorkoutFragment extends Fragment {

	private WorkoutPresenter presenter;
	/**
	 * Gates start and pause, so the presenter never runs before permission is known to be granted.
	 */
	private boolean permissionGranted;
	private StatusListener callbacks;
	private int mode;

	protected void ensurePermissions() {
		if (PermissionUtils.hasPermissions(this)) {
			permissionGranted = true;
		} else {
			PermissionUtils.requestPermissions(this);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof StatusListener) {
			callbacks = (StatusListener) context;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Falls back to mode 2 both when there are no arguments and when the bundle lacks the key.
		mode = args != null ? args.getInt("EXTRA_MODE", 2)
				: 2;
		ensurePermissions();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		presenter = new BarcodeScannerView(getActivity(), inflater, container, mode,
				callbacks);
		return presenter.getView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.onDestroy();
		}
	}

	@Override
	public void onPause() {
		// Pauses the presenter before calling super so the view stops while the fragment is still
		// fully active.
		if (permissionGranted && presenter != null) {
			presenter.pause();
		}
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Results for any other request code are ignored here.
		if (requestCode == 115) {
			if (PermissionUtils.isGranted(requestCode, grantResults)) {
				permissionGranted = true;
				// If the result arrives before onCreateView, the presenter is still null; onResume
				// starts it later because the flag is now set.
				if (presenter != null) {
					presenter.start();
				}
			} else {
				callbacks.onVisionFailed();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (permissionGranted && presenter != null) {
			presenter.start();
		}
	}
}
