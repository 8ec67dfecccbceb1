/*
 * Declares the Retrofit endpoints the app calls: sign-in, latest episodes and animes, a single
 * episode, an anime with its episodes, user lists, search, the directory and video files. Retrofit
 * builds the implementation from the annotations, so each method's verb, path and parameter names
 * make up the request itself. Most calls carry the key as a query parameter.
 */
package app.api;

import com.tordavel.tioanime3.model.AnimeResponse;
import com.tordavel.tioanime3.model.AuthResponse;
import com.tordavel.tioanime3.model.DashFile;
import com.tordavel.tioanime3.model.EpisodeResponse;
import com.tordavel.tioanime3.model.JikanResponse;
import com.tordavel.tioanime3.model.LatestAnimesResponse;
import com.tordavel.tioanime3.model.LatestEpisodesResponse;
import com.tordavel.tioanime3.model.MyListResponse;
import com.tordavel.tioanime3.model.PostMyListResponse;
import com.tordavel.tioanime3.model.UserData;

import q.d;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paths are relative to the client's base URL; full URLs go through @Url. A method whose callers
 * hold a q.d returns one, which only the q.b0 client makes; the others return Call.
 */
public interface AnimeApi {
    /**
     * Sent as a form body with email and password fields, not as query parameters.
     */
    @FormUrlEncoded
    @POST("login")
    d<AuthResponse> login(@Field("email") String email, @Field("password") String password);

    @GET("episodes/latest")
    d<LatestEpisodesResponse> getLatestEpisodes(@Query("key") String key);

    @GET("animes")
    d<LatestAnimesResponse> getLatestAnimes(@Query("order") String order, @Query("key") String key);

    /**
     * Same path as the overload above, but filtered by status and paged instead of ordered.
     */
    @GET("animes")
    d<LatestAnimesResponse> getLatestAnimes(@Query("status") int status, @Query("page") int page, @Query("key") String key);

    @GET
    d<EpisodeResponse> getEpisode(@Url String url, @Query("key") String key);

    /**
     * DetailsFragment passes a relative path such as "tv/42" together with the user's id.
     */
    @GET
    Call<AnimeResponse> getEpisodes(@Url String url, @Query("user_id") int userId, @Query("key") String key);

    @GET
    Call<MyListResponse> getUserList(@Url String url, @Query("user_id") int userId, @Query("page") int page, @Query("key") String key);

    /**
     * The embed URL goes in as a query value, so Retrofit encodes it; no key is sent.
     */
    @GET("dash")
    d<DashFile> getDashFile(@Query("url") String embedUrl);

    @GET
    d<UserData> getUserData(@Url String url);

    @GET
    Call<UserData> getUser(@Url String url);

    @GET
    Call<JikanResponse> getAnimeDetails(@Url String url);

    @GET("search")
    Call<LatestAnimesResponse> searchAnimes(@Query("q") String query, @Query("key") String key);

    @GET("{type}")
    Call<LatestAnimesResponse> getDirectory(@Path("type") String type, @Query("genres") String genres, @Query("year_start") String yearStart, @Query("year_end") String yearEnd, @Query("key") String key);

    /**
     * The list name fills the path, while the user and anime ids travel as query parameters;
     * delete uses the same shape.
     */
    @POST("user/{list}")
    Call<PostMyListResponse> addToList(@Path("list") String list, @Query("user_id") int userId, @Query("anime_id") int animeId, @Query("key") String key);

    @DELETE("user/{list}")
    Call<PostMyListResponse> deleteFromList(@Path("list") String list, @Query("user_id") int userId, @Query("anime_id") int animeId, @Query("key") String key);
}
