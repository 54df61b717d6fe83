/*
 * Interface that adds no methods to md.z0_2, which it extends.
 */
package app.envelope;

public interface EmptyMessageOrBuilder extends
        md.z0_2 {
}//interface
