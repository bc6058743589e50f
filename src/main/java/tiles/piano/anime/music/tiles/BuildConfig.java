package tiles.piano.anime.music.tiles;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "tiles.piano.anime.music.tiles";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.23";
  public static final int VERSION_CODE = 49;
}
