/*
 * A three-valued registration status enum with no fields or behavior.
 */
package unnamed;

/**
 *  Registration status
 */
public enum RegistrationStatus {
  Registered,
  NotRegistered,
  NotClientBound
}
