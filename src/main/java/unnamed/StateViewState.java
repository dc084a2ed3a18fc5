package unnamed;

/**
 * The view state of StateView: as the view takes no commands, it only tracks the attached views.
 */
public class StateViewState extends ViewStateBase<StateView> implements StateView {
}
