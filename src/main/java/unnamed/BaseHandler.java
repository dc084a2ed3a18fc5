/*
 * Adds no members of its own; all behavior comes from TextFormatter.
 */
package unnamed;

public class BaseHandler extends TextFormatter
{

}
