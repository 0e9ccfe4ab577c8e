// Stand-in for the UnifiedPush connector's shared instance holder (nothing is called on it).
package H0;

public final class g_2 {
}
