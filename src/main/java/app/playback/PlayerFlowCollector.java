package app.playback;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;

import O4.Triple;
import O4.Unit;
import T4.Continuation;
import app.common.DisplayModeLabel;
import app.paging.MediaEntry;
import app.paging.MediaEntryKeys;
import app.paging.PagedDataSource;
import app.playback3.PlaybackErrorInfo;
import app.playback3.PlaybackState;
import app.quicksilver.PlaybackReporter;
import app.quicksilver.QuicksilverKt;
import app.quicksilver.QuicksilverQueueItem;
import app.quicksilver.QuicksilverUtils;
import app.quicksilver.SessionManager2;
import app.quicksilver.SessionState;
import app.resolve.ResolveFailure;
import app.resolve.ResolveResult;
import app.resolve.ResolveSuccess;
import app.settings.FrameRateMatching;
import app.settings.Settings;
import app.ui.DisplayModeSelector;
import f5.Intrinsics;
import f5.Reflection;
import y5.FlowCollector;

/**
 * One collector shared by several flows. kind 0 takes resolve results, 1 playback states, 2
 * session ids and 3 loaded entries. Any other kind takes (width, height, frameRate) triples.
 */
public final class PlayerFlowCollector implements FlowCollector {
   public final int kind;
   public final PlaybackFragment host;

   public PlayerFlowCollector(PlaybackFragment host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      switch (this.kind) {
         case 0: {
            ResolveResult result = (ResolveResult)value;
            Unit unit = Unit.INSTANCE;
            if (result instanceof ResolveSuccess) {
               PlaybackFragment host = this.host;
               MediaEntry entry = ((ResolveSuccess)result).entry;
               // Accept only the first success per attempt, and none once a failure has been
               // reported. PlayerDialogClick clears both flags on retry.
               if (!host.failureReported && !host.resolveHandled) {
                  host.resolveHandled = true;
                  host.getStats().onResolved();
                  QuicksilverQueueItem item = QuicksilverKt.getQuicksilverItem(entry);
                  String sessionId = QuicksilverKt.getQuicksilverSessionId(entry);
                  // A null session id leaves the current request unchanged.
                  if (sessionId != null) {
                     host.updateRequest(sessionId);
                  }

                  ActivePlaybackSession current = host.currentRequest;
                  // Reuse the current request only if its apiSession matches the resolved id.
                  // Otherwise the update block gets a null session.
                  ActivePlaybackSession session = current != null && Intrinsics.areEqual(current.key.apiSession, sessionId) ? current : null;
                  // Read before the controller reset so the update block gets the pre-reset
                  // position.
                  long positionMs = host.currentPositionMs();
                  host.getPlayerHolder().controller.reset();
                  host.terminalJob = v5.y_2.y(androidx.lifecycle.V_2.h(host), null, null, new EpisodeUpdateBlock(session, host, positionMs, item, null), 3);
               }
            } else {
               // Any ResolveResult that is neither success nor failure throws.
               if (!(result instanceof ResolveFailure)) {
                  throw new D3.c_2();
               }

               ResolveFailure failure = (ResolveFailure)result;
               MediaEntry entry = failure.entry;
               QuicksilverQueueItem item = QuicksilverKt.getQuicksilverItem(entry);
               if (item != null) {
                  // With no PagedDataSource or nothing loaded, current is null and the failure
                  // goes unreported.
                  PagedDataSource source = (PagedDataSource)this.host.getPlayerHolder().findComponent(Reflection.a(PagedDataSource.class));
                  MediaEntry current;
                  if (source != null) {
                     current = (MediaEntry)source.lastLoaded.getValue();
                  } else {
                     current = null;
                  }

                  // Only report when the failed entry is still the one being played.
                  if (current == entry || Intrinsics.areEqual(current != null ? MediaEntryKeys.keyOf(current).id : null, MediaEntryKeys.keyOf(entry).id)) {
                     StringBuilder builder = new StringBuilder("no media stream resolver produced a playable stream");
                     // For example, errorCount 3 gives "...playable stream (3 resolver errors)". A
                     // count of zero adds nothing.
                     if (failure.errorCount > 0) {
                        builder.append(" (" + failure.errorCount + " resolver errors)");
                     }

                     String message = builder.toString();
                     this.host.reportTerminalFailure(item, QuicksilverKt.getQuicksilverSessionId(entry), item.startPositionMs, message, (String)QuicksilverKt.quicksilverSessionIdKeyProp.getValue(entry, QuicksilverKt.delegatedProperties[3]));
                  }
               }
            }

            return unit;
         }
         case 1: {
            PlaybackState state = (PlaybackState)value;
            PlaybackFragment host = this.host;
            // Ordinal 0 does nothing, 1 records buffering then falls back, 2 falls back, 3 reports
            // an error. Any other ordinal throws.
            int ordinal = state.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        throw new D3.c_2();
                     }

                     PlaybackErrorInfo error = (PlaybackErrorInfo)host.getPlayerHolder().controller.errorState.getValue();
                     PagedDataSource source = (PagedDataSource)host.getPlayerHolder().findComponent(Reflection.a(PagedDataSource.class));
                     if (source != null) {
                        MediaEntry current = (MediaEntry)source.lastLoaded.getValue();
                        if (current != null) {
                           QuicksilverQueueItem item = QuicksilverKt.getQuicksilverItem(current);
                           if (item != null) {
                              int retryCount = 0;
                              // The item's ioRetryCount applies only if no buffering was seen or
                              // within 60000 ms of item start. Otherwise retryCount is 0, for
                              // example an error 90 s in after buffering.
                              if (!host.bufferingSeen || SystemClock.elapsedRealtime() - host.itemStartElapsedMs <= 60000L) {
                                 retryCount = item.ioRetryCount;
                              }

                              StringBuilder builder = new StringBuilder("playback error: ");
                              String description;
                              // A null error or a null description both become "unknown".
                              if (error == null || (description = error.describe()) == null) {
                                 description = "unknown";
                              }

                              StringBuilder withMode = builder.append(description).append("; mode=");
                              String mode = item.playbackMode;
                              // For example: "playback error: unknown; mode=unknown".
                              String message = withMode.append(mode == null ? "unknown" : mode).toString();
                              PlaybackReporter stats = host.getStats();
                              // Recorded before handlePlaybackError runs, so the reporter already
                              // holds this error.
                              synchronized (stats.lock) {
                                 stats.lastError = error;
                              }

                              host.handlePlaybackError(QuicksilverUtils.buildErrorReport(item, error, retryCount, 8), message, retryCount);
                           }
                        }
                     }
                  } else {
                     PlaybackFragment.forceDebugFallback(host);
                  }
               } else {
                  // Read by the error branch to decide whether the item's retry count still
                  // applies.
                  host.bufferingSeen = true;
                  PlaybackFragment.forceDebugFallback(host);
               }
            }

            return Unit.INSTANCE;
         }
         case 2: {
            String sessionId = (String)value;
            // Null session ids are ignored.
            if (sessionId != null) {
               this.host.updateRequest(sessionId);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            MediaEntry entry = (MediaEntry)value;
            PlaybackFragment host = this.host;
            String entryKey;
            if (entry != null) {
               entryKey = MediaEntryKeys.keyOf(entry).id;
            } else {
               entryKey = null;
            }

            QuicksilverQueueItem item;
            if (entry != null) {
               item = QuicksilverKt.getQuicksilverItem(entry);
            } else {
               item = null;
            }

            String itemKey;
            if (entryKey != null) {
               // For example "abc:120000", or "abc:null" with no start position. The same entry at
               // another start position counts as a new item.
               itemKey = new StringBuilder().append(entryKey).append(':').append(item != null ? item.startPositionMs : null).toString();
            } else {
               itemKey = null;
            }

            // A new item started: reset the per-item playback state.
            if (itemKey != null && !itemKey.equals(host.currentItemKey)) {
               host.currentItemKey = itemKey;
               // Snapshot the session state as the new item starts.
               host.sessionStateAtStart = (SessionState)((SessionManager2)((O4.h)host.sessionLazy).getValue()).state.current.getValue();
               host.itemStartElapsedMs = SystemClock.elapsedRealtime();
               host.startupReported = false;
               host.sampleWindow.samples.clear();
               host.bufferingSeen = false;
               QuicksilverQueueItem startItem = QuicksilverKt.getQuicksilverItem(entry);
               long startPositionMs;
               Long position;
               // A missing start position counts as 0.
               if (startItem != null && (position = startItem.startPositionMs) != null) {
                  startPositionMs = position;
               } else {
                  startPositionMs = 0L;
               }

               host.itemStartPositionMs = startPositionMs;
               QuicksilverQueueItem seekItem = QuicksilverKt.getQuicksilverItem(entry);
               Long seekPosition;
               // Fall back to pendingStartPositionMs when the item has no start position.
               if (seekItem == null || (seekPosition = seekItem.startPositionMs) == null) {
                  seekPosition = host.pendingStartPositionMs;
               }

               if (seekPosition != null) {
                  // Positions of zero or below are never seeked.
                  if (seekPosition.longValue() <= 0L) {
                     seekPosition = null;
                  }

                  if (seekPosition != null) {
                     long seekPositionMs = seekPosition;
                     String seekKey = entryKey + ":" + seekPositionMs;
                     // Skip when lastSeekKey already equals this entry and position. Otherwise
                     // cancel any previous stall job before launching a new one.
                     if (!Intrinsics.areEqual(host.lastSeekKey, seekKey)) {
                        v5.l0_2 stallJob = host.stallJob;
                        if (stallJob != null) {
                           stallJob.d(null);
                        }

                        host.stallJob = v5.y_2.y(androidx.lifecycle.V_2.h(host), null, null, new WaitForSurfaceAndSeekBlock(seekPositionMs, host, seekKey, null), 3);
                     }
                  }
               }

               // The pending position is consumed by the first new item, even if no seek happened.
               host.pendingStartPositionMs = null;
            }

            // The resolve job restarts on every emission, even for the same item. A null entry
            // only cancels it.
            v5.l0_2 resolveJob = host.resolveJob;
            if (resolveJob != null) {
               resolveJob.d(null);
            }

            host.resolveJob = entry != null ? v5.y_2.y(androidx.lifecycle.V_2.h(host), null, null, new StartResolveFlowBlock(entry, host, null), 3) : null;
            return Unit.INSTANCE;
         }
         default: {
            Triple triple = (Triple)value;
            int width = ((Number)triple.first).intValue();
            int height = ((Number)triple.second).intValue();
            float frameRate = ((Number)triple.third).floatValue();
            PlaybackFragment host = this.host;
            PagedDataSource source = (PagedDataSource)host.getPlayerHolder().findComponent(Reflection.a(PagedDataSource.class));
            Float itemFrameRate;
            MediaEntry current;
            QuicksilverQueueItem item;
            Double rate;
            if (source != null && (current = (MediaEntry)source.lastLoaded.getValue()) != null && (item = QuicksilverKt.getQuicksilverItem(current)) != null
                  && (rate = item.frameRate) != null) {
               float rateValue = (float)rate.doubleValue();
               itemFrameRate = new Float(rateValue);
            } else {
               itemFrameRate = null;
            }

            // !(x > 0) also rejects NaN, so only a positive requested rate survives.
            Float requested = new Float(frameRate);
            if (!(requested.floatValue() > 0.0F)) {
               requested = null;
            }

            // Precedence is the requested rate, then the item's frame rate, then 0.
            float targetRate;
            if (requested != null) {
               targetRate = requested;
            } else if (itemFrameRate != null) {
               targetRate = itemFrameRate;
            } else {
               targetRate = 0.0F;
            }

            FrameRateMatching matching = (FrameRateMatching)host.getSettings().get(Settings.MATCH_FRAME_RATE);
            // Disabled matching, an unknown size or no rate resets the display mode. Enabled
            // matching with no close mode keeps the current one.
            if (matching != FrameRateMatching.DISABLED && width > 0 && height > 0 && !(targetRate <= 0.0F)) {
               Activity activity = host.h();
               if (activity != null) {
                  Window window = activity.getWindow();
                  if (window != null) {
                     Display display = activity.getWindowManager().getDefaultDisplay();
                     if (display != null) {
                        Display.Mode[] supportedModes = display.getSupportedModes();
                        // Null supported modes are treated as an empty list.
                        Iterable modes = P4.m.W(supportedModes == null ? new Display.Mode[0] : supportedModes);
                        Iterator iterator = modes.iterator();
                        Integer maxArea;
                        // Largest physical area among all modes, for example 3840x2160 = 8294400.
                        // It is 0 when there are no modes.
                        if (!iterator.hasNext()) {
                           maxArea = null;
                        } else {
                           Display.Mode first = (Display.Mode)iterator.next();
                           int physicalWidth = first.getPhysicalWidth();
                           maxArea = first.getPhysicalHeight() * physicalWidth;
                           while (iterator.hasNext()) {
                              Display.Mode next = (Display.Mode)iterator.next();
                              int nextWidth = next.getPhysicalWidth();
                              Integer area = next.getPhysicalHeight() * nextWidth;
                              if (maxArea.compareTo(area) < 0) {
                                 maxArea = area;
                              }
                           }
                        }

                        int largestArea = maxArea != null ? maxArea.intValue() : 0;
                        ArrayList candidates = new ArrayList<>();
                        for (Object mode : modes) {
                           // 0.25 Hz tolerance: a target of 23.976 matches 24.0 (diff 0.024) but
                           // not 25.
                           if (Math.abs(((Display.Mode)mode).getRefreshRate() - targetRate) < 0.25F) {
                              candidates.add(mode);
                           }
                        }

                        // Fall back to modes running at twice the frame rate.
                        if (candidates.isEmpty()) {
                           candidates = new ArrayList<>();
                           for (Object mode : modes) {
                              float refreshRate = ((Display.Mode)mode).getRefreshRate();
                              // Targets below 1 use base 1, so the fallback looks for about 2 Hz.
                              // A target of 23.976 looks for 47.952 and matches 48.
                              float base = 1.0F;
                              if (!(targetRate < 1.0F)) {
                                 base = targetRate;
                              }

                              if (Math.abs(refreshRate - base * 2) < 0.25F) {
                                 candidates.add(mode);
                              }
                           }
                        }

                        Display.Mode selected;
                        // No candidate only logs, and the window keeps its current mode.
                        if (candidates.isEmpty()) {
                           String modeList = P4.n_2.B0(modes, null, null, null, new DisplayModeLabel(9), 31);
                           U7.b_2.a.e("No display mode close to " + targetRate + " fps; keeping current display mode. App-visible modes: " + modeList);
                           selected = null;
                        } else {
                           // Compare by refresh-rate distance, then DisplayModeSelector, then
                           // resolution distance. The strict > 0 keeps the earlier candidate on
                           // ties.
                           O0.v_2 comparator = j4.g_2.g(new RefreshRateDistance(targetRate), new DisplayModeSelector(largestArea, 1, matching), new ResolutionDistance(width, height));
                           Iterator candidateIterator = candidates.iterator();
                           Object best;
                           if (!candidateIterator.hasNext()) {
                              best = null;
                           } else {
                              best = candidateIterator.next();
                              while (candidateIterator.hasNext()) {
                                 Object candidate = candidateIterator.next();
                                 if (comparator.compare(best, candidate) > 0) {
                                    best = candidate;
                                 }
                              }
                           }

                           selected = (Display.Mode)best;
                        }

                        if (selected != null) {
                           WindowManager.LayoutParams attributes = window.getAttributes();
                           // Window attributes are set, and the change logged, only when the mode
                           // id actually changes.
                           if (attributes.preferredDisplayModeId != selected.getModeId()) {
                              attributes.preferredDisplayModeId = selected.getModeId();
                              window.setAttributes(attributes);
                              U7.b_2.a.e("Selected display mode " + selected.getModeId() + ": " + selected.getPhysicalWidth() + "x" + selected.getPhysicalHeight() + " @ " + selected.getRefreshRate() + " Hz for " + width + "x" + height + " @ " + targetRate + " fps");
                           }
                        }
                     }
                  }
               }
            } else {
               host.resetDisplayMode();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
