/*
 * Fixed integer ids that data-binding code passes to name a changed property or layout variable.
 */
package jcp.gogogopromo.anime.renew;

/**
 * Data-binding ids: _all (every property of an observable) and model (the one layout variable).
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
