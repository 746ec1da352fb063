/*
 * Turns a home-screen response into the rows of a card browser, and also forwards a home-selection
 * call to a HomeSelector; one Function2 class serves both, chosen by variant. On the row-building
 * path, invoke picks a "tonight" item from the continue-watching and up-next data and builds a
 * hero entry with up to two follow-on episodes. It then builds Up Next and Continue Watching rows
 * that leave out what the tonight section already shows. Four lower rows of recent and trending
 * movies and shows follow, all built with one timestamp and one set of series ids. Both row lists
 * are stored on the CardBrowseFragment receiver before its bindCards is called.
 */
package app.home;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function2;
import app.collections.ListUtils;
import org.daldano.androidtv.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.Continuation;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import android.content.Context;

import api.ApiClient;
import api.EpisodeWithContext;
import api.HomeItem;
import api.HomeResponse;
import api.ImageInfo;
import api.Images;
import api.ItemKind;
import api.Movie2;
import api.Series;
import api.WatchState;

import app.catalog.Playback;
import app.catalog.QuicksilverCard;
import app.catalog.QuicksilverSeasonFragment;

import app.media.MediaUtils;

import app.quicksilver.QuicksilverKt;
import app.quicksilver.QuicksilverQueueItem;
import app.quicksilver.SessionState;

import app.state.CryptoBox;

import app.coroutine.scope.CoroutineScopes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance is a two-argument function reference whose invoke casts the bound receiver and
 * both arguments according to variant, so the receiver type must match the chosen variant.
 */
public final class DetailLoader extends FunctionReferenceImpl implements Function2 {
    // Selects which of the merged function references this instance stands for.
    public final int variant;

    /**
     * The first six arguments go to FunctionReferenceImpl as the reference's metadata and bound
     * receiver; only variant is kept here and drives the switch in invoke.
     */
    public DetailLoader(int arity, Object receiver, Class owner, String name, String signature, int flags, int options, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The casts in each case throw ClassCastException if the receiver or arguments do not have
        // the types that variant expects.
        switch (this.variant) {
            case 0:
                // Forwards the session state and continuation to the bound HomeSelector and
                // returns its result unchanged.
                return ((HomeSelector) this.receiver).selectHome((SessionState) p0, (Continuation) p1);
            case 1: {
                ApiClient apiClient = (ApiClient) p0;
                HomeResponse homeResponse = (HomeResponse) p1;
                // Both arguments must be non-null; a null here throws before any row is built.
                Intrinsics.checkNotNullParameter(apiClient, "p0");
                Intrinsics.checkNotNullParameter(homeResponse, "p1");
                CardBrowseFragment cardBrowseFragment = (CardBrowseFragment) this.receiver;
                // Read once so every movie and series card in the lower rows is built against the
                // same clock.
                long currentTimeMillis = System.currentTimeMillis();
                // Series ids gathered from the whole response, passed to every series card in the
                // recent and trending shows rows.
                Set keys = CoroutineScopes.collectSeriesIds(homeResponse);
                List<EpisodeWithContext> upNextEpisodes = homeResponse.nextUp;
                List<HomeItem> continueItems = homeResponse.continueWatching;
                // Only the first continue-watching item can become tonight's pick; the rest stay
                // in the Continue Watching row.
                HomeItem homeItem = (HomeItem) CollectionsKt.firstOrNull(continueItems);
                Movie2 movie2 = homeItem != null ? homeItem.movie : null;
                List emptyList = EmptyList.INSTANCE;
                // Tonight's pick: the first item in progress, else the first up-next episode.
                TonightSelection candidate = null;
                // A movie on the first continue item wins over its episode; both of the first two
                // branches mark the pick as continuing.
                if (movie2 != null) {
                    candidate = new TonightSelection(homeItem.movie, null, true, emptyList);
                } else if ((homeItem != null ? homeItem.episode : null) != null) {
                    candidate = new TonightSelection(null, homeItem.episode, true, emptyList);
                } else if (!upNextEpisodes.isEmpty()) {
                    // An up-next pick is never marked continuing, so it cannot offer Resume later,
                    // and its id is removed from the Up Next row instead.
                    candidate = new TonightSelection(null, (EpisodeWithContext) CollectionsKt.first(upNextEpisodes), false, emptyList);
                }
                TonightSelection tonightSelection = null;
                if (candidate != null) {
                    EpisodeWithContext selectedEpisode = candidate.episode;
                    ArrayList arrayList = new ArrayList();
                    // Keeps up-next episodes that are neither the picked episode nor from its
                    // series. Example: up-next A and B from series 1, C from series 2, D from
                    // series 3, picked A: only C and D survive. A movie pick has no episode, so
                    // every up-next episode is kept.
                    for (EpisodeWithContext episodeWithContext2 : upNextEpisodes) {
                        if ((selectedEpisode == null || episodeWithContext2.id != selectedEpisode.id)
                                && ((selectedEpisode != null ? selectedEpisode.seriesId : null) == null || !Intrinsics.areEqual(episodeWithContext2.seriesId, selectedEpisode.seriesId))) {
                            arrayList.add(episodeWithContext2);
                        }
                    }
                    // At most two follow-on episodes are kept; with an empty filter result the
                    // list is empty.
                    tonightSelection = new TonightSelection(candidate.movie, selectedEpisode, candidate.continuing, CollectionsKt.take(arrayList, 2));
                }
                TonightContent tonightContent = null;
                if (tonightSelection != null) {
                    // Throws if the fragment is not attached to a context.
                    Context context = cardBrowseFragment.requireContext();
                    // Zero position used for the start-over copies of the queue item.
                    Long startPosition = 0L;
                    Movie2 movie22 = tonightSelection.movie;
                    TonightAction startOver = TonightAction.StartOver;
                    TonightHeroContent heroContent = null;
                    if (movie22 != null) {
                        Integer runtimeMinutes = movie22.runtimeMin;
                        Integer year = movie22.year;
                        // Runtime comes in minutes; 95 minutes gives 95 × 60000 = 5,700,000 ms. A
                        // missing runtime gives 0.
                        long durationMs = (runtimeMinutes != null ? runtimeMinutes.intValue() : 0) * 60000L;
                        WatchState watchState = movie22.watchState;
                        // A played or missing watch state counts as 0 percent, so the hero then
                        // offers Play rather than Resume.
                        int percentWatched = watchState != null && !watchState.played ? MediaUtils.percentWatched(watchState) : 0;
                        boolean resumable = percentWatched > 0;
                        String yearText = year != null ? String.valueOf(year.intValue()) : null;
                        Long duration = watchState != null && watchState.durationMs > 0L ? Long.valueOf(watchState.durationMs) : null;
                        // The resume position is carried only when it is positive and the movie is
                        // resumable; otherwise playback starts without one.
                        Long position = watchState != null && watchState.positionMs > 0L && resumable ? Long.valueOf(watchState.positionMs) : null;
                        QuicksilverQueueItem quicksilverQueueItem = new QuicksilverQueueItem(ItemKind.Movie, movie22.id, movie22.title, yearText, duration, position, null, null, null, 524224);
                        ImageInfo imageInfo = movie22.images.backdrop;
                        // A backdrop that exists but is marked unavailable is treated as missing,
                        // leaving the image URL and blurhash null.
                        if (imageInfo == null || !imageInfo.available) {
                            imageInfo = null;
                        }
                        String label = context.getString(R.string.home_continue_watching);
                        // Null parts are dropped before joining with " · ", so a movie with no
                        // year shows only the formatted duration.
                        String subtitle = ListUtils.joinToString(ArraysKt.filterNotNull(new String[]{yearText, HomeUtils.formatDuration(context, durationMs)}), " · ", null, null, null, 62);
                        Number rating = movie22.communityRating;
                        String ratingText = null;
                        // Only a positive rating is shown, with one decimal in the default locale;
                        // 7.46 becomes "7.5".
                        if (rating != null && rating.doubleValue() > 0.0) {
                            ratingText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rating.doubleValue())}, 1));
                        }
                        // The button reads Resume or Play by resumability; the start-over action
                        // and its zero-position item are both set only when resumable, and a movie
                        // hero carries no series id.
                        heroContent = new TonightHeroContent(label, movie22.title, subtitle, ratingText, percentWatched, HomeUtils.remainingTime(context, watchState, durationMs), imageInfo != null ? MediaUtils.buildImageUrl(imageInfo, apiClient, "movie", movie22.id, "backdrop", 1280) : null, imageInfo != null ? imageInfo.blurhash : null, context.getString(resumable ? R.string.action_resume : R.string.action_play), quicksilverQueueItem, resumable ? startOver : null, resumable ? QuicksilverQueueItem.copy(quicksilverQueueItem, startPosition, null, null, null, null, null, 0, null, null, 0, null, false, null, 524255) : null, null);
                    } else if (tonightSelection.episode != null) {
                        EpisodeWithContext episodeWithContext3 = tonightSelection.episode;
                        boolean continuing = tonightSelection.continuing;
                        Long runtime = episodeWithContext3.durationMs;
                        String title = episodeWithContext3.title;
                        Long seriesId = episodeWithContext3.seriesId;
                        long durationMs = runtime != null ? runtime.longValue() : 0L;
                        WatchState watchState2 = episodeWithContext3.watchState;
                        int percentWatched2 = watchState2 != null && !watchState2.played ? MediaUtils.percentWatched(watchState2) : 0;
                        // Both conditions are needed: an up-next pick with partial progress still
                        // shows Play and gets no start-over item.
                        boolean resumable = continuing && percentWatched2 > 0;
                        ImageInfo imageInfo2 = episodeWithContext3.images.backdrop;
                        if (imageInfo2 == null || !imageInfo2.available) {
                            imageInfo2 = null;
                        }
                        // With a series id and an available backdrop, the URL is built for the
                        // series backdrop at width 1280; otherwise HomeUtils.episodeImage chooses
                        // the image and URL.
                        Pair pair = (seriesId == null || imageInfo2 == null) ? HomeUtils.episodeImage(apiClient, episodeWithContext3, 1280) : new Pair(imageInfo2, MediaUtils.buildImageUrl(imageInfo2, apiClient, "series", seriesId, "backdrop", 1280));
                        ImageInfo imageInfo3 = (ImageInfo) pair.getFirst();
                        String imageUrl = (String) pair.getSecond();
                        // Start over takes precedence; a non-resumable episode with a series id
                        // gets Details, and one without a series id gets no secondary action.
                        TonightAction action = resumable ? startOver : seriesId != null ? TonightAction.Details : null;
                        String label = context.getString(continuing ? R.string.home_continue_watching : R.string.home_up_next);
                        // The hero headline is the series title when known, else the episode's own
                        // title.
                        String heroTitle = episodeWithContext3.seriesTitle == null ? title : episodeWithContext3.seriesTitle;
                        int number = episodeWithContext3.episodeNumber;
                        Integer season = episodeWithContext3.seasonNumber;
                        String episodeCode;
                        // A season of 0 or null falls back to the episode-only code, so specials
                        // are shown by episode number alone.
                        if (season != null && season.intValue() > 0) {
                            episodeCode = context.getString(R.string.home_season_episode_code, season, Integer.valueOf(number));
                        } else {
                            episodeCode = context.getString(R.string.home_episode_code, Integer.valueOf(number));
                        }
                        // A blank episode title is dropped along with null parts before joining
                        // with " · ".
                        String subtitle = ListUtils.joinToString(ArraysKt.filterNotNull(new String[]{episodeCode, !StringsKt.isBlank(title) ? title : null, HomeUtils.formatDuration(context, durationMs)}), " · ", null, null, null, 62);
                        // The primary item has no start position; the resume copy is built with
                        // position 0 only when resumable.
                        heroContent = new TonightHeroContent(label, heroTitle, subtitle, null, percentWatched2, HomeUtils.remainingTime(context, watchState2, durationMs), imageUrl, imageInfo3 != null ? imageInfo3.blurhash : null, context.getString(resumable ? R.string.action_resume : R.string.action_play), QuicksilverKt.toQuicksilverItem(episodeWithContext3, null), action, resumable ? QuicksilverKt.toQuicksilverItem(episodeWithContext3, startPosition) : null, episodeWithContext3.seriesId);
                    }
                    // Follow-on episodes are turned into small entries only when a hero was built;
                    // without a hero the whole tonight section is dropped.
                    if (heroContent != null) {
                        Iterable iterable2 = tonightSelection.nextUp;
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        for (EpisodeWithContext episodeWithContext4 : (Iterable<EpisodeWithContext>) iterable2) {
                            // Follow-on images are requested at width 440, smaller than the 1280
                            // hero image.
                            Pair pair2 = HomeUtils.episodeImage(apiClient, episodeWithContext4, 440);
                            ImageInfo imageInfo4 = (ImageInfo) pair2.getFirst();
                            String imageUrl = (String) pair2.getSecond();
                            Long runtime = episodeWithContext4.durationMs;
                            long durationMs = runtime != null ? runtime.longValue() : 0L;
                            String title = episodeWithContext4.seriesTitle;
                            if (title == null) {
                                title = episodeWithContext4.title;
                            }
                            int number = episodeWithContext4.episodeNumber;
                            Integer season = episodeWithContext4.seasonNumber;
                            String string;
                            // Three labels: no season gives an episode-only label, season 0 a
                            // special label, and any other season a season and episode label.
                            if (season == null) {
                                string = context.getString(R.string.home_episode_number, Integer.valueOf(number));
                            } else if (season.intValue() == 0) {
                                string = context.getString(R.string.home_season_special_episode_number, Integer.valueOf(number));
                            } else {
                                string = context.getString(R.string.home_season_episode_number, season, Integer.valueOf(number));
                            }
                            String progress = HomeUtils.remainingTime(context, episodeWithContext4.watchState, durationMs);
                            // Falls back to the formatted full duration when
                            // HomeUtils.remainingTime yields null.
                            if (progress == null) {
                                progress = HomeUtils.formatDuration(context, durationMs);
                            }
                            arrayList2.add(new TonightNextContent(episodeWithContext4.id, title, string, progress, imageUrl, imageInfo4 != null ? imageInfo4.blurhash : null, QuicksilverKt.toQuicksilverItem(episodeWithContext4, null)));
                        }
                        tonightContent = new TonightContent(heroContent, arrayList2);
                    }
                }
                // Clearing the selection makes the rows below fall back to the full lists, so
                // nothing is hidden when no tonight section is shown.
                if (tonightContent == null) {
                    tonightSelection = null;
                }
                HomeRowsBelowTonight homeRowsBelowTonight;
                if (tonightSelection == null) {
                    // No tonight section, so both rows get the response lists unchanged.
                    homeRowsBelowTonight = new HomeRowsBelowTonight(continueItems, upNextEpisodes);
                } else {
                    // Leave out what tonight's section already shows.
                    boolean continuing = tonightSelection.continuing;
                    HashSet shownIds = new HashSet();
                    for (EpisodeWithContext shown : (Iterable<EpisodeWithContext>) tonightSelection.nextUp) {
                        shownIds.add(shown.id);
                    }
                    // A continuing pick came from the Continue Watching list and is removed there
                    // by dropping its first item; an up-next pick is removed from the Up Next row
                    // by id.
                    if (!continuing) {
                        EpisodeWithContext selected = tonightSelection.episode;
                        if (selected != null) {
                            shownIds.add(selected.id);
                        }
                    }
                    // Removes the item shown as the hero, whether it was a movie or an episode.
                    if (continuing) {
                        continueItems = CollectionsKt.drop(continueItems, 1);
                    }
                    ArrayList remainingEpisodes = new ArrayList();
                    // Same-series episodes skipped in tonight's list are not in shownIds, so they
                    // stay here. With the earlier A to D example and A picked from up-next,
                    // shownIds is A, C and D, leaving only B in Up Next.
                    for (EpisodeWithContext episode : upNextEpisodes) {
                        if (!shownIds.contains(episode.id)) {
                            remainingEpisodes.add(episode);
                        }
                    }
                    homeRowsBelowTonight = new HomeRowsBelowTonight(continueItems, remainingEpisodes);
                }
                HomeRowContent homeRowContent = null;
                // The tonight row exists only when tonight content was built.
                if (tonightContent != null) {
                    String tonightTitle = cardBrowseFragment.getString(R.string.on_tonight);
                    ListBuilder tonightItems = tonightContent.items;
                    homeRowContent = new HomeRowContent(tonightTitle, tonightItems, tonightContent, 4);
                }
                String string2 = cardBrowseFragment.getString(R.string.home_up_next);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Up Next cards use the episode poster at width 342 and fall back to the series
                // title, then the episode title, for the card title.
                Iterable rowEpisodes = homeRowsBelowTonight.nextUp;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowEpisodes, 10));
                for (EpisodeWithContext episodeWithContext5 : (Iterable<EpisodeWithContext>) rowEpisodes) {
                    HomeImage homeImage = HomeUtils.episodePoster(episodeWithContext5);
                    WatchState watchState3 = episodeWithContext5.watchState;
                    String str5 = episodeWithContext5.seriesTitle;
                    if (str5 == null) {
                        str5 = episodeWithContext5.title;
                    }
                    String subtitle = HomeUtils.episodeSubtitle(episodeWithContext5);
                    String posterUrl = homeImage != null ? MediaUtils.buildImageUrl(homeImage.info, apiClient, homeImage.itemType, homeImage.itemId, "poster", 342) : null;
                    String placeholder = homeImage != null ? homeImage.info.blurhash : null;
                    Double ratio;
                    // Without an image or its aspect ratio the card uses 0.666… (two thirds).
                    double aspectRatio = (homeImage == null || (ratio = homeImage.info.aspectRatio) == null) ? 0.6666666666666666d : ratio.doubleValue();
                    // Duration comes from the watch state when present, else from the episode; the
                    // position is carried only when positive.
                    QuicksilverQueueItem item = new QuicksilverQueueItem(ItemKind.Episode, episodeWithContext5.id, episodeWithContext5.title, HomeUtils.episodeSubtitle(episodeWithContext5), watchState3 != null ? Long.valueOf(watchState3.durationMs) : episodeWithContext5.durationMs, watchState3 != null && watchState3.positionMs > 0L ? Long.valueOf(watchState3.positionMs) : null, null, null, null, 524224);
                    // Unlike the hero, the percentage here is taken even for played items, and the
                    // played flag is passed separately.
                    arrayList3.add(new QuicksilverCard(str5, subtitle, R.drawable.ic_live_tv, posterUrl, placeholder, aspectRatio, watchState3 != null ? MediaUtils.percentWatched(watchState3) : 0, watchState3 != null && watchState3.played, new Playback(item), null, null, null, 7168));
                }
                HomeRowContent homeRowContent2 = new HomeRowContent(string2, arrayList3, null, 12);
                String string3 = cardBrowseFragment.getString(R.string.continue_watching);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                ArrayList arrayList4 = new ArrayList();
                // Only items typed "movie" or "episode" with a matching payload become cards;
                // others are skipped.
                for (HomeItem homeItem2 : (List<HomeItem>) homeRowsBelowTonight.continueWatching) {
                    String type = homeItem2.itemType;
                    QuicksilverCard quicksilverCard = null;
                    if (Intrinsics.areEqual(type, "movie")) {
                        Movie2 movie23 = homeItem2.movie;
                        if (movie23 != null) {
                            Images images = movie23.images;
                            Integer year = movie23.year;
                            WatchState watchState4 = movie23.watchState;
                            ImageInfo poster = images.poster;
                            // A poster marked unavailable is dropped, leaving no image URL and the
                            // default aspect ratio.
                            if (poster != null && !poster.available) {
                                poster = null;
                            }
                            HomeImage homeImage = poster != null ? new HomeImage(poster, "movie", movie23.id) : null;
                            String yearText = year != null ? String.valueOf(year.intValue()) : null;
                            String watchedText = null;
                            if (watchState4 != null) {
                                int watched = MediaUtils.percentWatched(watchState4);
                                if (watched > 0) {
                                    // Only a positive percentage adds a watched label.
                                    watchedText = watched + "% watched";
                                }
                            }
                            // Joined with " - "; year 2019 at 42 percent gives "2019 - 42%
                            // watched", and a movie with neither part gets an empty subtitle.
                            String subtitle = ListUtils.joinToString(ArraysKt.filterNotNull(new String[]{yearText, watchedText}), " - ", null, null, null, 62);
                            Double ratio;
                            double aspectRatio = (homeImage == null || (ratio = homeImage.info.aspectRatio) == null) ? 0.6666666666666666d : ratio.doubleValue();
                            QuicksilverQueueItem item = new QuicksilverQueueItem(ItemKind.Movie, movie23.id, movie23.title, year != null ? String.valueOf(year.intValue()) : null, watchState4 != null ? Long.valueOf(watchState4.durationMs) : null, watchState4 != null && watchState4.positionMs > 0L ? Long.valueOf(watchState4.positionMs) : null, null, null, null, 524224);
                            quicksilverCard = new QuicksilverCard(movie23.title, subtitle, R.drawable.ic_movie, homeImage != null ? MediaUtils.buildImageUrl(homeImage.info, apiClient, homeImage.itemType, homeImage.itemId, "poster", 342) : null, homeImage != null ? homeImage.info.blurhash : null, aspectRatio, watchState4 != null ? MediaUtils.percentWatched(watchState4) : 0, watchState4 != null && watchState4.played, new Playback(item), null, null, null, 7168);
                        }
                    } else if (Intrinsics.areEqual(type, "episode")) {
                        EpisodeWithContext episodeWithContext6 = homeItem2.episode;
                        if (episodeWithContext6 != null) {
                            HomeImage homeImage2 = HomeUtils.episodePoster(episodeWithContext6);
                            WatchState watchState5 = episodeWithContext6.watchState;
                            String str7 = episodeWithContext6.seriesTitle;
                            if (str7 == null) {
                                str7 = episodeWithContext6.title;
                            }
                            String subtitle2 = HomeUtils.episodeSubtitle(episodeWithContext6);
                            String posterUrl2 = homeImage2 != null ? MediaUtils.buildImageUrl(homeImage2.info, apiClient, homeImage2.itemType, homeImage2.itemId, "poster", 342) : null;
                            String placeholder2 = homeImage2 != null ? homeImage2.info.blurhash : null;
                            Double ratio;
                            double aspectRatio = (homeImage2 == null || (ratio = homeImage2.info.aspectRatio) == null) ? 0.6666666666666666d : ratio.doubleValue();
                            quicksilverCard = new QuicksilverCard(str7, subtitle2, R.drawable.ic_live_tv, posterUrl2, placeholder2, aspectRatio, watchState5 != null ? MediaUtils.percentWatched(watchState5) : 0, watchState5 != null && watchState5.played, new Playback(QuicksilverKt.toQuicksilverItem(episodeWithContext6, null)), null, null, null, 7168);
                        }
                    }
                    // Skipped items leave no gap, so the row can be empty even when the response
                    // list is not.
                    if (quicksilverCard != null) {
                        arrayList4.add(quicksilverCard);
                    }
                }
                HomeRowContent homeRowContent3 = new HomeRowContent(string3, arrayList4, null, 12);
                // Only the tonight row can be null here; Up Next and Continue Watching are kept
                // even when empty.
                List topRows = ArraysKt.filterNotNull(new HomeRowContent[]{homeRowContent, homeRowContent2, homeRowContent3});
                String string4 = cardBrowseFragment.getString(R.string.home_recent_movies);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // The four lower rows map the response lists one to one, movies through movieCard
                // and shows through seriesCard.
                Iterable recentMovies = homeResponse.recentMovies;
                ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentMovies, 10));
                for (Movie2 movie24 : (Iterable<Movie2>) recentMovies) {
                    arrayList5.add(HomeUtils.movieCard(movie24, apiClient, currentTimeMillis));
                }
                HomeRowContent homeRowContent4 = new HomeRowContent(string4, arrayList5, null, 12);
                String string5 = cardBrowseFragment.getString(R.string.home_recent_shows);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                Iterable recentShows = homeResponse.recentShows;
                ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentShows, 10));
                for (Series series : (Iterable<Series>) recentShows) {
                    // Every series card receives the same series ids and timestamp read at the
                    // start.
                    arrayList6.add(HomeUtils.seriesCard(series, apiClient, currentTimeMillis, keys));
                }
                HomeRowContent homeRowContent5 = new HomeRowContent(string5, arrayList6, null, 12);
                String string6 = cardBrowseFragment.getString(R.string.home_trending_movies);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                Iterable trendingMovies = homeResponse.trendingMovies;
                ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(trendingMovies, 10));
                for (Movie2 movie25 : (Iterable<Movie2>) trendingMovies) {
                    arrayList7.add(HomeUtils.movieCard(movie25, apiClient, currentTimeMillis));
                }
                HomeRowContent homeRowContent6 = new HomeRowContent(string6, arrayList7, null, 12);
                String string7 = cardBrowseFragment.getString(R.string.home_trending_shows);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                Iterable trendingShows = homeResponse.trendingShows;
                ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(trendingShows, 10));
                for (Series series2 : (Iterable<Series>) trendingShows) {
                    arrayList8.add(HomeUtils.seriesCard(series2, apiClient, currentTimeMillis, keys));
                }
                // Lower rows stay in this order: recent movies, recent shows, trending movies,
                // trending shows.
                List lowerRows = CollectionsKt.listOf(new HomeRowContent[]{homeRowContent4, homeRowContent5, homeRowContent6, new HomeRowContent(string7, arrayList8, null, 12)});
                // The top and lower row lists are stored on the fragment first, then bindCards is
                // called; the case returns Unit.
                cardBrowseFragment.pendingUpdate = new CryptoBox(topRows, lowerRows);
                cardBrowseFragment.bindCards();
                return Unit.INSTANCE;
            }
            default:
                // Any variant other than 0 or 1 fails here with its value in the message.
                throw new IllegalArgumentException("Unknown variant " + this.variant);
        }
    }
}
