package unnamed;

/**
 * The export repository of the root scope (ComponentRegistry2 binds it to ExportRepositoryImpl); the code calls no member of it.
 */
public interface ExportRepository {
}
