// Stand-in for the renamed protobuf-lite runtime: the base interface of messages and their builders (OrBuilder).
package md;

public interface z0_2 {
}
