/*
 * Factory that builds a new ScreenNavigator2 for the stored Controller on every create call,
 * passing 0 as the second argument.
 */
package unnamed;

public final class SessionFactory extends Lambda<ScreenNavigator2> implements ValueFactory<ScreenNavigator2> {

    public final Controller owner;

    public SessionFactory(Controller owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ScreenNavigator2 create() {
        return new ScreenNavigator2(owner, 0);
    }
}
