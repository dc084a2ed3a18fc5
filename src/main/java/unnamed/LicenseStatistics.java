package unnamed;

/**
 * The "Statistics" object of the account server's licences answer; the app reads none of its
 * fields.
 */
public final class LicenseStatistics {
}
