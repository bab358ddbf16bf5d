/*
 * Reads every field of each class nested in R as a static int and checks that its top byte is
 * 0x7f, that its type byte is shared only within its class, and that no id repeats within a class.
 */
package com.ralnerex.science14076;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageAndTypeBytesAndAreUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            // -1 means unset, so the first field read fixes the type byte for its class.
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte < 0) {
                    // For 0x7f020001 this gives 0x02.
                    typeByte = (id >> 16) & 0xff;
                    assertTrue("type byte shared: " + name, types.add(typeByte));
                }
                assertEquals(name, typeByte, (id >> 16) & 0xff);
                assertTrue("duplicate id: " + name, ids.add(id));
            }
        }
        // Only classes with at least one field add a type byte.
        assertEquals(8, types.size());
    }
}
