// Stand-in for androidx.activity.result.contract.ActivityResultContracts.RequestPermission (renamed): its result is whether the permission was granted.
package contracts;

public class PermissionContract {
    public Boolean parseResult(int[] grantResults) {
        return grantResults != null && grantResults.length > 0 && grantResults[0] == 0;
    }
}
