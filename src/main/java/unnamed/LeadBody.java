package unnamed;

/**
 * Request body of the CRM lead create and update calls of KloudlessApiRepository.
 */
public final class LeadBody {
}
