// Stand-in for the Kotlin runtime's AbstractCollection (a cast target only).
package D1;

public abstract class d_2 {
}
