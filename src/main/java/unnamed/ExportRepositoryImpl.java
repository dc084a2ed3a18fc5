package unnamed;

/**
 * What ComponentRegistry2 returns for ExportRepository.
 */
public final class ExportRepositoryImpl implements ExportRepository {
}
