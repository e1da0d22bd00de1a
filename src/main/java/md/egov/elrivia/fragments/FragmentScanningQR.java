/*
 * Runs the camera scanning screen. On every resume it checks the camera permission: if granted,
 * startCamera runs; otherwise a permission request is launched and its result goes to
 * CameraPermissionCallback. startCamera gets the ProcessCameraProvider asynchronously, and
 * CameraBindRunnable does the binding on the main thread. setupViews creates a single-thread
 * executor, and onDestroyView shuts it down and unbinds every camera use case.
 */
package md.egov.elrivia.fragments;


import androidx.activity.result.ActivityResultLauncher;

import androidx.camera.lifecycle.ProcessCameraProvider;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.common.util.concurrent.ListenableFuture;

import app.signing.ui.FragmentValueProvider;
import app.signing.ui.ProviderFactory;
import md.egov.elrivia.databinding.FragmentScanningQrBinding;

import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ButtonAction;
import app.signing.ui.CameraBindRunnable;
import app.signing.ui.CameraPermissionCallback;
import app.signing.ui.ScanningQrBindingInflater;
import app.signing.ui.ScanningQrCallback;

import app.elrivia.util.ElriViaUtils;

import app.auth.ScopedViewModel;
import app.auth.ServiceViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FragmentScanningQR extends BaseBindingFragment<ServiceViewModel, FragmentScanningQrBinding> {
	public ExecutorService cameraExecutor;
	public ProcessCameraProvider cameraProvider;
	public final ScanningQrBindingInflater bindingInflater;
	public final Object viewModelLazy;
	public final ButtonAction callbacks;
	public final ActivityResultLauncher permissionLauncher;

	public FragmentScanningQR() {
		this.bindingInflater = ScanningQrBindingInflater.INSTANCE;
		this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(this, new FragmentValueProvider(this, 1), 3));
		this.callbacks = ButtonAction.ACTION_1;
		// Registering in the constructor meets the rule that registerForActivityResult must be
		// called before the fragment is created.
		this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(26, this));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Because this runs on each resume, the camera starts whenever the fragment returns with
		// the permission granted.
		if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
			startCamera();
		} else {
			this.permissionLauncher.launch("android.permission.CAMERA");
		}

	}

	@Override
	public final Function3 getBindingInflater() {
		return this.bindingInflater;
	}

	@Override
	public final Function1 getCallbacks() {
		return this.callbacks;
	}

	@Override
	public final ServiceViewModel getViewModel() {
		return (ServiceViewModel) ((Lazy) this.viewModelLazy).getValue();
	}

	@Override
	public final void setupViews() {
		// A new executor is created each time the view is set up and is shut down in
		// onDestroyView, so each view has exactly one executor.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		this.cameraExecutor = executor;

		FragmentScanningQrBinding binding = (FragmentScanningQrBinding) this.getBinding();
		ElriViaUtils.setOnClickAction(binding.button, new ScanningQrCallback(this, 0));
	}

	public final void startCamera() {
		Context context = this.requireContext();
		// Binding is done on the main thread once the provider is ready.
		ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
		future.addListener(new CameraBindRunnable(this, 25, future), ContextCompat.getMainExecutor(this.requireContext()));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		ExecutorService executor = this.cameraExecutor;
		// shutdown lets queued tasks finish but accepts no new ones.
		executor.shutdown();
		ProcessCameraProvider provider = this.cameraProvider;
		// The provider is null if none was ever stored, for example when the permission was never
		// granted.
		if (provider != null) {
			provider.unbindAll();
		}

	}
}
