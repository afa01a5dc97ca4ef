// Library internals that the decompiler merged into MyFirebaseMessagingService.java and that no app code calls.
// Kept aside as they stood in the first commit (line numbers of that file); not in the build (README.md).

// lines 129-154
            Map<String, String> data;

            // Copia los datos del mensaje sin las claves reservadas
            if (remoteMessage.data == null) {
                // Rebuilds the data map once from the raw extras, dropping reserved transport keys
                // and non-string values, and caches it on the message.
                Bundle extras = remoteMessage.extras;
                ArrayBackedMap<String, String> map = new ArrayBackedMap<>();

                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String) {
                        String stringValue = (String) value;
                        // The prefix and key checks are case-sensitive, so "Google.x" would be
                        // kept.
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") &&
                                !key.equals("from") &&
                                !key.equals("message_type") &&
                                !key.equals("collapse_key")) {
                            map.put(key, stringValue);
                        }
                    }
                }

                // Cached on the message. Later reads skip the rebuild and return the same map, so
                // later changes to extras are not seen.
                remoteMessage.data = map;
            }

            data = remoteMessage.data;
