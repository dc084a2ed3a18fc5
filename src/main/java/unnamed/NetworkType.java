/*
 * Network conditions that a piece of work may require before it runs.
 */
package unnamed;

public enum NetworkType {
  NOT_REQUIRED,

  CONNECTED,

  UNMETERED,

  NOT_ROAMING,

  METERED
}
