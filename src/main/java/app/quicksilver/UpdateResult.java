package app.quicksilver;

/** What UpdateChecker decided about a manifest: Accept it or Ignore it (with the reason). */
public interface UpdateResult {
}
