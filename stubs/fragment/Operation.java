// Stand-in for androidx.fragment's SpecialEffectsController.Operation.
package fragment;

public final class Operation {
}
