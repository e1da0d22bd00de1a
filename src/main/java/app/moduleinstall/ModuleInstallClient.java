/*
 * Client for the module-install API that checks whether the features of the given modules are
 * available. checkModuleAvailability merges every module's features into one ModuleInstallRequest.
 * If no features result, it passes FlagCodeParcelable(0, true) to Tasks.e without a remote call;
 * otherwise it builds a task call around ModuleInstallTask.
 */
package app.moduleinstall;

import android.content.Context;

import api.Api;

import apiclient.ApiOptions;
import apiclient.ApiSettings;
import apiclient.GoogleApiClient;
import apiclient.ModuleInfo;

import apikeys.ApiKey;

import base.Preconditions;

import builders.ClientSettings;

import common.Tasks;

import features.Feature;

import app.parcel.FlagCodeParcelable;

import remote.ModuleInstallTask;

import taskapi.TaskApiCallBuilder;

import tasks.Task;

import transport.ModuleInstallFeatures;

import java.util.Arrays;
import java.util.List;

public final class ModuleInstallClient extends GoogleApiClient {
    public static final Api API = new Api("ModuleInstall.API", new ApiKey(3), new ClientSettings());

    public final Task checkModuleAvailability(ModuleInfo... moduleInfoArr) {
        int length = moduleInfoArr.length;
        Preconditions.a("Please provide at least one OptionalModuleApi.", length > 0);
        for (int i = 0; i < length; i++) {
            Preconditions.j("Requested API must not be null.", moduleInfoArr[i]);
        }
        List asList = Arrays.asList(moduleInfoArr);
        // The request is built with forceInstall false, and fromApis leaves both session fields
        // null.
        ModuleInstallRequest request = ModuleInstallRequest.fromApis(asList, false);
        // For example, modules whose getFeatures() arrays are all empty give an empty request, so
        // no remote call is built.
        if (request.modules.isEmpty()) {
            return Tasks.e(new FlagCodeParcelable(0, true));
        }
        TaskApiCallBuilder taskApiCallBuilder = new TaskApiCallBuilder();
        taskApiCallBuilder.features = new Feature[]{ModuleInstallFeatures.MODULE_INSTALL_FEATURE};
        taskApiCallBuilder.featureVersion = 27301;
        taskApiCallBuilder.autoResolve = false;
        taskApiCallBuilder.remoteCall = new ModuleInstallTask(this, request);
        return b(0, taskApiCallBuilder.build());
    }

    public ModuleInstallClient(Context context, Api api, ApiOptions apiOptions, ApiSettings apiSettings) {
        super(context, api, apiOptions, apiSettings);
    }
}
