package app.playback;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.paging.QueueEntry;
import app.paging.PagedItems;
import app.paging.PagedDataSource;
import app.playback3.PlaybackErrorInfo;
import app.playback3.PlaybackState;
import app.quicksilver.PlaybackReporter;
import app.quicksilver.QuicksilverKt;
import app.quicksilver.QuicksilverQueueItem;
import app.quicksilver.QuicksilverUtils;
import app.quicksilver.SessionManager2;
import app.quicksilver.SessionState;
import app.events.StreamResolveError;
import app.resolve.ResolveResult;
import app.resolve.ResolveSuccess;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import timber.log.Timber;
import java.util.Comparator;
import app.settings.FrameRateMatching;
import app.settings.Settings;
import app.ui.DisplayModeSelector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Handles values from the playback fragment's flows, with kind picking the handler and every
 * handler reading and writing fields of the shared host. Kind 0 takes stream resolve results: a
 * success starts an episode update once, while a resolve error reports a terminal failure if its
 * entry is still current. Kind 1 reacts to playback state, kind 2 forwards session ids, and kind 3
 * follows the current queue entry, resetting per-item state, scheduling a start seek and
 * restarting resolution. Any other kind takes a width, height and frame rate triple and picks a
 * matching display mode.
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
               QueueEntry entry = ((ResolveSuccess)result).entry;
               // Only the first success is acted on while resolveHandled stays set, and none is
               // acted on after a terminal failure.
               if (!host.getTerminalFailure() && !host.resolveHandled) {
                  host.resolveHandled = true;
                  host.getPlaybackReporter().finishPlayed();
                  QuicksilverQueueItem item = QuicksilverKt.getQuicksilverItem(entry);
                  String sessionId = QuicksilverKt.getQuicksilverSessionId(entry);
                  if (sessionId != null) {
                     host.updateRequest(sessionId);
                  }

                  ActivePlaybackSession current = host.getPendingRequest();
                  // The pending request is reused only when its session id equals the resolved
                  // one; otherwise the update job receives null.
                  ActivePlaybackSession session = current != null && Intrinsics.areEqual(current.key.sessionId, sessionId) ? current : null;
                  // The position is read before the player is stopped, so the job gets the
                  // position at the moment playback ended.
                  long positionMs = host.currentPositionMs();
                  host.getPlayerHolder().getPlayer().stop();
                  host.setTerminalJob(host.launchEpisodeUpdate(session, positionMs, item));
               }
            } else {
               // Only the two result types are expected, and any other type throws as an
               // exhaustive when would.
               if (!(result instanceof StreamResolveError)) {
                  throw new kotlin.NoWhenBranchMatchedException();
               }

               StreamResolveError failure = (StreamResolveError)result;
               QueueEntry entry = failure.getEntry();
               QuicksilverQueueItem item = QuicksilverKt.getQuicksilverItem(entry);
               if (item != null) {
                  PagedDataSource source = (PagedDataSource)this.host.getPlayerHolder().findComponent(Reflection.getOrCreateKotlinClass(PagedDataSource.class));
                  QueueEntry current;
                  if (source != null) {
                     current = (QueueEntry)source.getLastLoaded().getValue();
                  } else {
                     current = null;
                  }

                  // Only report when the failed entry is still the one being played.
                  if (current == entry || Intrinsics.areEqual(current != null ? PagedItems.metadataOf(current).getKey() : null, PagedItems.metadataOf(entry).getKey())) {
                     StringBuilder builder = new StringBuilder("no media stream resolver produced a playable stream");
                     // For example, 3 failures appends " (3 resolver errors)", and zero failures
                     // appends nothing.
                     if (failure.getFailures() > 0) {
                        builder.append(" (" + failure.getFailures() + " resolver errors)");
                     }

                     String message = builder.toString();
                     // The report carries the item's own start position and the entry's
                     // quicksilverRefusal value as extra detail.
                     this.host.reportTerminalFailure(item, QuicksilverKt.getQuicksilverSessionId(entry), item.startPositionMs, message, (String)QuicksilverKt.quicksilverRefusal$delegate.getValue(entry, QuicksilverKt.$$delegatedProperties[3]));
                  }
               }
            }

            return unit;
         }
         case 1: {
            PlaybackState state = (PlaybackState)value;
            PlaybackFragment host = this.host;
            int ordinal = state.ordinal();
            // Ordinal 0 does nothing, ordinal 1 marks buffering as seen and ordinal 2 skips that
            // step, with both then calling forceDebugFallback; ordinal 3 reports an error, and any
            // other ordinal throws.
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                     }

                     PlaybackErrorInfo error = (PlaybackErrorInfo)host.getPlayerHolder().getPlayer().getErrorState().getValue();
                     PagedDataSource source = (PagedDataSource)host.getPlayerHolder().findComponent(Reflection.getOrCreateKotlinClass(PagedDataSource.class));
                     if (source != null) {
                        QueueEntry current = (QueueEntry)source.getLastLoaded().getValue();
                        if (current != null) {
                           QuicksilverQueueItem item = QuicksilverKt.getQuicksilverItem(current);
                           if (item != null) {
                              int retryCount = 0;
                              // The item's ioRetryCount is used unless buffering was seen and more
                              // than 60000 ms have passed since the item started, in which case
                              // the count restarts at 0; for example, buffering seen and 90 s
                              // elapsed gives 0.
                              if (!host.bufferingSeen || SystemClock.elapsedRealtime() - host.itemStartElapsedMs <= 60000L) {
                                 retryCount = item.ioRetryCount;
                              }

                              StringBuilder builder = new StringBuilder("playback error: ");
                              String description;
                              // A null error and a null description both become "unknown".
                              if (error == null || (description = error.describe()) == null) {
                                 description = "unknown";
                              }

                              StringBuilder withMode = builder.append(description).append("; mode=");
                              String mode = item.playbackMode;
                              // The result reads "playback error: <description>;
                              // mode=<playbackMode>", with "unknown" standing in for a null mode.
                              String message = withMode.append(mode == null ? "unknown" : mode).toString();
                              PlaybackReporter stats = host.getPlaybackReporter();
                              // The error is recorded on the reporter before handlePlaybackError
                              // runs, so it is already in place during handling.
                              synchronized (stats.lock) {
                                 stats.pendingFailure = error;
                              }

                              // The decoder choice depends on the item, the error and the retry
                              // count computed above.
                              host.handlePlaybackError(QuicksilverUtils.INSTANCE.choosePlaybackDecoder(item, error, retryCount), message, retryCount);
                           }
                        }
                     }
                  } else {
                     host.forceDebugFallback();
                  }
               } else {
                  host.bufferingSeen = true;
                  host.forceDebugFallback();
               }
            }

            return Unit.INSTANCE;
         }
         case 2: {
            String sessionId = (String)value;
            // A null id is ignored, so the current request keeps its session.
            if (sessionId != null) {
               this.host.updateRequest(sessionId);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            QueueEntry entry = (QueueEntry)value;
            PlaybackFragment host = this.host;
            String entryKey;
            // A null entry gives a null key and item, so the per-item reset is skipped and
            // resolveJob ends up null.
            if (entry != null) {
               entryKey = PagedItems.metadataOf(entry).getKey();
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
               // The item key joins the entry key and the start position, for example "abc:30000",
               // or "abc:null" when there is no start position.
               itemKey = new StringBuilder().append(entryKey).append(':').append(item != null ? item.startPositionMs : null).toString();
            } else {
               itemKey = null;
            }

            // A new item started: reset the per-item playback state.
            if (itemKey != null && !itemKey.equals(host.currentItemKey)) {
               host.currentItemKey = itemKey;
               // Takes a snapshot of the session state, start time and start position that later
               // handlers compare against, such as the 60000 ms check in kind 1.
               host.sessionStateAtStart = (SessionState)host.getSessionManager().stateHolder.getValue();
               host.itemStartElapsedMs = SystemClock.elapsedRealtime();
               host.startupReported = false;
               host.getStallWindow().getTimestamps().clear();
               host.bufferingSeen = false;
               QuicksilverQueueItem startItem = QuicksilverKt.getQuicksilverItem(entry);
               long startPositionMs;
               Long position;
               if (startItem != null && (position = startItem.startPositionMs) != null) {
                  startPositionMs = position;
               } else {
                  startPositionMs = 0L;
               }

               host.itemStartPositionMs = startPositionMs;
               QuicksilverQueueItem seekItem = QuicksilverKt.getQuicksilverItem(entry);
               Long seekPosition;
               if (seekItem == null || (seekPosition = seekItem.startPositionMs) == null) {
                  // Without a start position on the item, the fragment's pending start position is
                  // used, and it is cleared below once this item has started.
                  seekPosition = host.getStartPositionMs();
               }

               if (seekPosition != null) {
                  // A start at or before 0 needs no seek.
                  if (seekPosition.longValue() <= 0L) {
                     seekPosition = null;
                  }

                  if (seekPosition != null) {
                     long seekPositionMs = seekPosition;
                     String seekKey = entryKey + ":" + seekPositionMs;
                     // No seek is launched when getLastErrorMessage() already equals this
                     // entry:position key; otherwise any running stall job is cancelled and
                     // replaced by the seek job.
                     if (!Intrinsics.areEqual(host.getLastErrorMessage(), seekKey)) {
                        Job stallJob = host.getStallJob();
                        if (stallJob != null) {
                           stallJob.cancel(null);
                        }

                        host.setStallJob(host.launchInitialSeek(seekPositionMs, seekKey));
                     }
                  }
               }

               // Clearing it means the pending position applies to one item only.
               host.setStartPositionMs(null);
            }

            // Resolution restarts on every emission, even for the same item: the previous job is
            // cancelled and a new one is launched for a non-null entry.
            Job resolveJob = host.resolveJob;
            if (resolveJob != null) {
               resolveJob.cancel(null);
            }

            host.resolveJob = entry != null ? host.launchResolveFlow(entry) : null;
            return Unit.INSTANCE;
         }
         default: {
            Triple triple = (Triple)value;
            int width = ((Number)triple.getFirst()).intValue();
            int height = ((Number)triple.getSecond()).intValue();
            float frameRate = ((Number)triple.getThird()).floatValue();
            PlaybackFragment host = this.host;
            PagedDataSource source = (PagedDataSource)host.getPlayerHolder().findComponent(Reflection.getOrCreateKotlinClass(PagedDataSource.class));
            Float itemFrameRate;
            QueueEntry current;
            QuicksilverQueueItem item;
            Double rate;
            // The current item's frame rate, when present, is the fallback if the triple's rate is
            // not positive.
            if (source != null && (current = (QueueEntry)source.getLastLoaded().getValue()) != null && (item = QuicksilverKt.getQuicksilverItem(current)) != null
                  && (rate = item.frameRate) != null) {
               float rateValue = (float)rate.doubleValue();
               itemFrameRate = new Float(rateValue);
            } else {
               itemFrameRate = null;
            }

            Float requested = new Float(frameRate);
            // The negated comparison also rejects NaN, so a NaN or non-positive rate counts as
            // absent.
            if (!(requested.floatValue() > 0.0F)) {
               requested = null;
            }

            // The order of preference is the reported rate, then the item rate, then 0; for
            // example, a reported 0 with the item at 23.976 gives 23.976.
            float targetRate;
            if (requested != null) {
               targetRate = requested;
            } else if (itemFrameRate != null) {
               targetRate = itemFrameRate;
            } else {
               targetRate = 0.0F;
            }

            FrameRateMatching matching = (FrameRateMatching)host.getSettings().get(Settings.MATCH_FRAME_RATE);
            // Matching runs only when the setting is enabled and width, height and rate are all
            // positive; otherwise the display mode is reset.
            if (matching != FrameRateMatching.DISABLED && width > 0 && height > 0 && !(targetRate <= 0.0F)) {
               Activity activity = host.getActivity();
               if (activity != null) {
                  Window window = activity.getWindow();
                  if (window != null) {
                     Display display = activity.getWindowManager().getDefaultDisplay();
                     if (display != null) {
                        Display.Mode[] supportedModes = display.getSupportedModes();
                        // A null mode array from the display is treated as empty.
                        Iterable modes = ArraysKt.asIterable(supportedModes == null ? new Display.Mode[0] : supportedModes);
                        Iterator iterator = modes.iterator();
                        Integer maxArea;
                        // Finds the largest physical pixel area among the modes, so 3840x2160
                        // beats 1920x1080; with no modes the result is 0.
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
                           // Modes within 0.25 Hz of the target become candidates; for 23.976 fps
                           // a 24 Hz mode qualifies at 0.024 off, but 25 Hz does not.
                           if (Math.abs(((Display.Mode)mode).getRefreshRate() - targetRate) < 0.25F) {
                              candidates.add(mode);
                           }
                        }

                        // Fall back to modes running at twice the frame rate.
                        if (candidates.isEmpty()) {
                           candidates = new ArrayList<>();
                           for (Object mode : modes) {
                              float refreshRate = ((Display.Mode)mode).getRefreshRate();
                              float base = 1.0F;
                              // Targets below 1 are doubled from 1 instead, so the fallback looks
                              // for about 2 Hz; a 24 fps target looks for modes near 48 Hz.
                              if (!(targetRate < 1.0F)) {
                                 base = targetRate;
                              }

                              if (Math.abs(refreshRate - base * 2) < 0.25F) {
                                 candidates.add(mode);
                              }
                           }
                        }

                        Display.Mode selected;
                        // When there is no candidate, the current mode is kept and all app-visible
                        // modes are logged.
                        if (candidates.isEmpty()) {
                           String modeList = CollectionsKt.joinToString(modes, ", ", "", "", -1, "...", (Function1) new DisplayModeSelector(0, 9, null));
                           Timber.Forest.i("No display mode close to " + targetRate + " fps; keeping current display mode. App-visible modes: " + modeList);
                           selected = null;
                        } else {
                           // compareBy applies the three keys in order and consults the next only
                           // on a tie: RefreshRateDistanceMapper with the target rate,
                           // DisplayModeSelector with the largest area and the setting, and
                           // DisplayModeResolutionDistance with the video size.
                           Comparator comparator = ComparisonsKt.compareBy((Function1[]) new Function1[]{new RefreshRateDistanceMapper(targetRate), new DisplayModeSelector(largestArea, 1, matching), new DisplayModeResolutionDistance(width, height)});
                           Iterator candidateIterator = candidates.iterator();
                           Object best;
                           if (!candidateIterator.hasNext()) {
                              best = null;
                           } else {
                              best = candidateIterator.next();
                              while (candidateIterator.hasNext()) {
                                 Object candidate = candidateIterator.next();
                                 // Ties keep the earlier candidate, so the first minimal mode in
                                 // display order wins.
                                 if (comparator.compare(best, candidate) > 0) {
                                    best = candidate;
                                 }
                              }
                           }

                           selected = (Display.Mode)best;
                        }

                        if (selected != null) {
                           WindowManager.LayoutParams attributes = window.getAttributes();
                           // Window attributes are written and logged only when the mode id
                           // actually changes, which avoids redundant updates and duplicate log
                           // lines.
                           if (attributes.preferredDisplayModeId != selected.getModeId()) {
                              attributes.preferredDisplayModeId = selected.getModeId();
                              window.setAttributes(attributes);
                              Timber.Forest.i("Selected display mode " + selected.getModeId() + ": " + selected.getPhysicalWidth() + "x" + selected.getPhysicalHeight() + " @ " + selected.getRefreshRate() + " Hz for " + width + "x" + height + " @ " + targetRate + " fps");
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
