/*
 * Turns a two-argument function call into a permission request on the wrapped fragment, returning
 * Unit.
 */
package unnamed;

public final class PermissionRequestAction extends FunctionBase implements Function2 {
   public final PermissionRequestFragment activity;

  
   public final void requestPermissions(String[] permissions, int requestCode) {
      activity.requestPermissions(permissions, requestCode);
      
   }

 
   @Override
	public Object invoke(Object v1, Object v2) {
		// The first argument must be a String[] and the second a Number, whose int value becomes
		// the request code; other types throw ClassCastException.
		requestPermissions((String[]) v1, ((Number) v2).intValue());
	
		return Unit.INSTANCE;
	}

   public PermissionRequestAction(PermissionRequestFragment activity) {
	   // Declares an arity of two.
	   super(2);
      this.activity = activity;
   }


}
