// Stand-in for RxBus under a second obfuscated name (m2.b): the same bus as n2.b.
package m2;

public class b extends n2.b {
}
