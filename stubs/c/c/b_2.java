// Stand-in for the download library's config and its builder b_3 (not served by any registry here): only the members this app calls.
package c.c;

public class b_2 {
    public final boolean flag;

    public b_2(boolean flag) {
        this.flag = flag;
    }

    public static b_3 a() {
        return new b_3();
    }

    public static class b_3 {
        public boolean flag;

        public b_3 b(boolean flag) {
            this.flag = flag;
            return this;
        }

        public b_2 a() {
            return new b_2(flag);
        }
    }
}
