// RegistrationManager: the contact key and attributes of this device's registration, changed
// through an Editor and kept in memory (nothing is sent).
package com.salesforce.marketingcloud.registration;

import java.util.HashMap;
import java.util.Map;

public class RegistrationManager {

    private final Map<String, String> attributes = new HashMap<>();
    private String contactKey;

    public Editor edit() {
        return new Editor();
    }

    /**
     * Staged changes live in the editor's own map and field and reach the manager only through
     * commit.
     */
    public class Editor {

        private final Map<String, String> attributes = new HashMap<>();
        private String contactKey;

        public Editor setAttribute(String key, String value) {
            attributes.put(key, value);
            return this;
        }

        public Editor setContactKey(String contactKey) {
            this.contactKey = contactKey;
            return this;
        }

        /**
         * Locks the manager so concurrent commits cannot interleave, merges staged attributes over
         * existing ones (same key replaces), and keeps the current contact key when none was
         * staged, so commit cannot clear it; the result is always true.
         */
        public boolean commit() {
            synchronized (RegistrationManager.this) {
                RegistrationManager.this.attributes.putAll(attributes);
                if (contactKey != null) {
                    RegistrationManager.this.contactKey = contactKey;
                }
            }
            return true;
        }
    }
}
