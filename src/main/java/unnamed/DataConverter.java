/*
 * Converts a scan-settings accessor into a DataModel by delegating to DataModel.create.
 */
package unnamed;

public class DataConverter implements Converter<DataModel> {
    @Override
    public DataModel convert(ScanSettingsAccessor value) {
        return DataModel.create(value);
    }
}
