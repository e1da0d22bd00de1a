package md.egov.elrivia.fragments;

import A.ProviderInitTask;

import A2.TransformFunction;

import B.CallbackRouter;
import B.CameraBindRunnable;
import B.CameraInitializer;

import B0.MultiLambda;

import F.DirectExecutor;

import G.ChainedFuture;
import G.Futures;

import G5.BindingInflater;
import G5.Function1;

import J0.ActivityResultLauncher;
import J0.PermissionContract;

import Q.ProcessCameraProvider;

import Z.ProviderFuture;

import android.content.Context;

import e6.ScanningQrBinding;

import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ButtonAction;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.ProviderFactory;
import app.signing.ui.ScanningQrBindingInflater;
import app.signing.ui.ScanningQrCallback;

import app.elrivia.util.ElriViaUtils;

import app.auth.ScopedViewModel;
import app.auth.ServiceViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k0.ContextCompat;

import t5.Lazy;
import t5.LazyThreadSafetyMode;

import v2.CallbackToFutureAdapter;
import v2.CameraXExecutors;
import v2.LazyKt;

/**
 * Camera screen for QR scanning. The camera starts on every resume once the CAMERA permission is
 * held.
 */
public final class FragmentScanningQR extends BaseBindingFragment<ServiceViewModel, ScanningQrBinding> {
	public ExecutorService cameraExecutor;
	public ProcessCameraProvider cameraProvider;
	public final ScanningQrBindingInflater bindingInflater;
	public final Object viewModelLazy;
	public final ButtonAction callbacks;
	public final ActivityResultLauncher permissionLauncher;

	public FragmentScanningQR() {
		this.bindingInflater = ScanningQrBindingInflater.INSTANCE;
		this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(this, new FragmentValueProvider(this, 1), 3));
		this.callbacks = ButtonAction.SCANNING_QR;
		this.permissionLauncher = this.registerForActivityResult(new PermissionContract(2), new CallbackRouter(26, this));
	}

	@Override
	public final void onResume() {
		// Setting mCalled satisfies the Fragment check that the superclass method ran.
		mCalled = true;
		// 0 is PERMISSION_GRANTED. The check repeats on each resume, so a grant made elsewhere
		// starts the camera on return.
		if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") == 0) {
			startCamera();
		} else {
			this.permissionLauncher.launch("android.permission.CAMERA");
		}

	}

	@Override
	public final BindingInflater getBindingInflater() {
		return this.bindingInflater;
	}

	@Override
	public final Function1 getCallbacks() {
		return this.callbacks;
	}

	@Override
	public final ScopedViewModel getViewModel() {
		return (ServiceViewModel) ((Lazy) this.viewModelLazy).getValue();
	}

	@Override
	public final void setupViews() {
		// Created here and shut down in onDestroyView. That method relies on setupViews having
		// run, since it does not check for null.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		this.cameraExecutor = executor;

		ScanningQrBinding binding = (ScanningQrBinding) this.getBinding();
		ElriViaUtils.setOnClickAction(binding.button, new ScanningQrCallback(this, 0));
	}

	public final void startCamera() {
		ProcessCameraProvider instance = ProcessCameraProvider.INSTANCE;
		Context context = this.requireContext();
		ProcessCameraProvider provider = ProcessCameraProvider.INSTANCE;
		ProviderFuture cameraProviderFuture;

		// The provider future is created once and shared
		synchronized (provider.lock) {
			cameraProviderFuture = provider.cameraProviderFuture;
			if (cameraProviderFuture == null) {
				CameraInitializer initializer = new CameraInitializer(context);
				cameraProviderFuture = CallbackToFutureAdapter.getFuture(new ProviderInitTask(provider, 10, initializer));
				provider.cameraProviderFuture = cameraProviderFuture;
			}
		}

		MultiLambda providerMapper = new MultiLambda(2, context);
		CallbackRouter transform = new CallbackRouter(12, providerMapper);
		DirectExecutor directExecutor = CameraXExecutors.directExecutor();
		// The mapping runs on whichever thread completes the future. Binding is then done on the
		// main thread.
		ChainedFuture future = Futures.transform(cameraProviderFuture, new TransformFunction(15, transform), directExecutor);
		future.addListener(new CameraBindRunnable(this, 25, future), ContextCompat.getMainExecutor(this.requireContext()));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		ExecutorService executor = this.cameraExecutor;
		executor.shutdown();
		// Stays null if the provider never arrived. unbindAll releases the camera use cases.
		ProcessCameraProvider provider = this.cameraProvider;
		if (provider != null) {
			provider.unbindAll();
		}

	}
}
