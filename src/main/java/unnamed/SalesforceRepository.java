package unnamed;

/**
 * The CRM repository of the Salesforce scope (TypeRegistry2 registers it); the code calls no member of it.
 */
public final class SalesforceRepository {
}
