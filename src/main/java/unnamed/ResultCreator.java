package unnamed;

/**
 * Converter that builds a ResultData from a ScanSettingsAccessor through ResultData.from.
 */
public class ResultCreator implements Converter<ResultData> {
    @Override
    public ResultData convert(ScanSettingsAccessor productDetails) {
        return ResultData.from(productDetails);
    }
}
