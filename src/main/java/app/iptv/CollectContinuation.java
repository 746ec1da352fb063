/*
 * Suspension frame for UiUtils.fetchLiveTvSettings: on resume it stores the result, sets the sign
 * bit of label and calls that function again with itself as the continuation.
 */
package app.iptv;

import app.coroutine.Resumable;
import app.playback.ServiceCallBlock;
import api.ApiException;
import app.ui.helpers.UiUtils;
import suspension.SuspendFrame;

public final class CollectContinuation extends SuspendFrame {
  public ApiException scope;
  public ServiceCallBlock flow;
  public Object result;

  public int label;

  public CollectContinuation(Resumable continuation) {
    super(continuation);
  }

  @Override
  public final Object proceed(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return UiUtils.fetchLiveTvSettings(null, null, this);
  }
}
