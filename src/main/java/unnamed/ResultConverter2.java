/*
 * Turns a response accessor into a Result by delegating to Result.read.
 */
package unnamed;

public class ResultConverter2 implements Converter<Result> {
    @Override
    public Result convert(ScanSettingsAccessor responseAccessor) {
        return Result.read(responseAccessor);
    }
}
