/*
 * Wraps a barcode scanner in a WorkoutPresenter so it can be shown and driven like other presenter
 * screens. The constructor inflates the scanner layout and hands its barcode view, the status
 * listener and the given layout id to a CaptureManager. The lifecycle methods start, pause and
 * onDestroy then forward to that manager's resume, pause and destroy.
 */
package app.barcode.view;

import de.lorletec.R;
import app.contract.StatusListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lorletec.barcode.zxing.barcodescanner.CaptureManager;
import de.lorletec.barcode.zxing.barcodescanner.DecoratedBarcodeView;

import app.workout2.WorkoutPresenter;

public class BarcodeScannerView implements WorkoutPresenter {

    private View rootView;
    private CaptureManager scanner;

    /**
     * The layoutResId argument is not used to inflate rootView; it is passed on to CaptureManager.
     */
    public BarcodeScannerView(Activity context, LayoutInflater inflater, ViewGroup container, int layoutResId, StatusListener statusListener) {
        this.rootView = inflater.inflate(R.layout.barcode_scanner_view, container, false);
        DecoratedBarcodeView barcodeScannerView = (DecoratedBarcodeView) rootView.findViewById(R.id.barcode_view);
        scanner = new CaptureManager(context, barcodeScannerView, statusListener, layoutResId);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void start() {
        // Each lifecycle call is guarded, so it does nothing if no scanner is set.
        if (scanner != null) {
            scanner.resume();
        }
    }

    @Override
    public void pause() {
        if (scanner != null) {
            scanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (scanner != null) {
            scanner.destroy();
        }
    }
}
