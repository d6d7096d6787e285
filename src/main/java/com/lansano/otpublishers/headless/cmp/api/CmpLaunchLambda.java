package com.lansano.otpublishers.headless.cmp.api;

import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertyConfig;

import net.sydalor.android.jvminternal.BooleanHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import net.sydalor.android.adsignals.ApplicationContexts;
import net.sydalor.android.dispatchers.DispatcherResources;
import kotlin.jvm.functions.Function0;
import org.json.JSONArray;

/**
 * Launches one of the banner/vendor fetch lambdas on a fresh scope; {@link #caseId} selects which one.
 */
public final class CmpLaunchLambda extends Lambda implements Function0 {
  /**
   * 0 and any other value launch a FetchBannerLambda with variant 0 or 1; 1 launches
   * StartNetworkCall.
   */
  public final int caseId;
  public final UIPropertyConfig uiProperty;
  public final String domainData;
  public final OTPublishersHeadlessSDK sdk;
  public final OTCallback callback;


  public CmpLaunchLambda(UIPropertyConfig uiProperty, String domainData,
      OTPublishersHeadlessSDK sdk, OTCallback callback,int caseId) {
    super(0);
      this.caseId=caseId;
    this.uiProperty = uiProperty;
    this.domainData = domainData;
      this.sdk = sdk;
      this.callback = callback;
  }

  @Override
  public final Object invoke() {
      switch(this.caseId) {
          case 0 :
              // Each launch gets its own holder starting at true, shared only with the lambda it
              // launches.
              BooleanHolder isFirstCall = new BooleanHolder();
              isFirstCall.value = true;
              // Each launch gets a new Job and scope, so its work is not tied to the caller's
              // lifetime or to other launches. The lambda runs on the IO dispatcher.
              kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ApplicationContexts.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), DispatcherResources.DEFAULT)), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchBannerLambda(uiProperty, domainData, sdk, isFirstCall, this.callback, null , 0));

              return Unit.INSTANCE;
          case 1 :
              // A fresh empty array is created for every launch, so nothing carries over between
              // calls.
              JSONArray vendors = new JSONArray();
              BooleanHolder isFirstCall1 = new BooleanHolder();
              isFirstCall1.value = true;
              kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ApplicationContexts.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), DispatcherResources.DEFAULT)), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StartNetworkCall(this.uiProperty, this.domainData, this.sdk, vendors, isFirstCall1, this.callback, null));

              return Unit.INSTANCE;



          default :
              BooleanHolder isFirstCall2 = new BooleanHolder();
              isFirstCall2.value = true;
              kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ApplicationContexts.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), DispatcherResources.DEFAULT)), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchBannerLambda(uiProperty, domainData, sdk, isFirstCall2, this.callback, null , 1));

              return Unit.INSTANCE;
      }


  }
}
