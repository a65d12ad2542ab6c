/*
 * Binds the MessageBean model to a Realm table of 32 columns keyed by the string column msgid, and
 * moves data between unmanaged beans, JSON and stored rows. A proxy instance reads and writes its
 * row through proxyState, using column indexes held in a MessageBeanColumnInfo that is resolved by
 * name from the live schema. The static schema description, field-name list and column-info
 * factory describe the table to the rest of Realm. The static JSON, copy, insert and update
 * helpers first find an existing row by msgid or create one, then fill the other 31 columns. A
 * proxy must receive its realm, row and column info through the per-thread object context before
 * its constructor body runs, so copyOrUpdate and createOrUpdateUsingJsonObject fill that context,
 * construct the proxy, and clear the context in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.qz.lockmsg.model.bean.MessageBean;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so a managed instance can be handed out wherever a MessageBean is expected.
 * Every realmGet$ and realmSet$ accessor is overridden to read or write the stored row through
 * proxyState instead of any state held in the object, so two proxies for the same row always see
 * the same values.
 */
public class MessageBeanRealmProxy extends MessageBean
    implements RealmObjectProxy, MessageBeanRealmProxyInterface {

    /**
     * Maps each persisted field to its column index in the table. Each index is looked up by field
     * name, so the accessors do not depend on the columns sitting in declaration order. One
     * instance is shared per schema, and each proxy receives it from the object context.
     */
    static final class MessageBeanColumnInfo extends ColumnInfo {

        /**
         * Set once from the schema and then read by every accessor and bulk writer; a wrong value
         * here would send reads and writes to another column. msgidIndex also serves as the
         * primary key column in every row lookup below.
         */
        long msgidIndex;
        long nickIndex;
        long groupnameIndex;
        long typeIndex;
        long contentIndex;
        long filepathIndex;
        long sendstateIndex;
        /**
         * Both time and timeFlag exist; they are separate columns of different types (string and
         * boolean), so a value written to one never shows up in the other.
         */
        long timeIndex;
        long headerIndex;
        long imageUrlIndex;
        long voicetimeIndex;
        long targetidIndex;
        long msgtagIndex;
        long msgtypeIndex;
        long ackIndex;
        long useridIndex;
        /**
         * uniqueid is an ordinary column; the schema marks it neither primary key nor indexed, so
         * nothing in this class keeps its values unique across rows.
         */
        long uniqueidIndex;
        long toipIndex;
        long voiceTextIndex;
        long timeFlagIndex;
        long isReadIndex;
        long strongencryptIndex;
        long progressIndex;
        long ownerIndex;
        long fromipIndex;
        long remindtargetidsIndex;
        /**
         * The one long-typed column; its accessors move the full 64-bit value with no narrowing,
         * unlike the int columns.
         */
        long sequence_idIndex;
        long friendidIndex;
        long languageIndex;
        long languageTextIndex;
        long videoPathIndex;
        /**
         * Last of the 32 index fields. A field added to the model needs a matching index field
         * here, a line in both the name-based constructor and copy(src, dst), an entry in the
         * schema builder and one in FIELD_NAMES, all kept in step.
         */
        long pubIndex;

        /**
         * Fills every index by name from the "MessageBean" object schema of the given schema info.
         * The order of the addColumnDetails calls only decides the order of assignment; the values
         * come from the schema, so the same source yields the same indexes whatever order these
         * lines are in.
         */
        MessageBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 32 matches the number of addColumnDetails calls below; keep the two
            // equal when a column is added or removed.
            super(32);
            // The class name string must be the same one used by the schema builder and
            // getSimpleClassName, since all three name the same table; a mismatch makes the lookup
            // miss this model's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MessageBean");
            this.msgidIndex = addColumnDetails("msgid", objectSchemaInfo);
            this.nickIndex = addColumnDetails("nick", objectSchemaInfo);
            this.groupnameIndex = addColumnDetails("groupname", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", objectSchemaInfo);
            this.filepathIndex = addColumnDetails("filepath", objectSchemaInfo);
            this.sendstateIndex = addColumnDetails("sendstate", objectSchemaInfo);
            this.timeIndex = addColumnDetails("time", objectSchemaInfo);
            this.headerIndex = addColumnDetails("header", objectSchemaInfo);
            this.imageUrlIndex = addColumnDetails("imageUrl", objectSchemaInfo);
            this.voicetimeIndex = addColumnDetails("voicetime", objectSchemaInfo);
            this.targetidIndex = addColumnDetails("targetid", objectSchemaInfo);
            this.msgtagIndex = addColumnDetails("msgtag", objectSchemaInfo);
            this.msgtypeIndex = addColumnDetails("msgtype", objectSchemaInfo);
            this.ackIndex = addColumnDetails("ack", objectSchemaInfo);
            this.useridIndex = addColumnDetails("userid", objectSchemaInfo);
            this.uniqueidIndex = addColumnDetails("uniqueid", objectSchemaInfo);
            this.toipIndex = addColumnDetails("toip", objectSchemaInfo);
            this.voiceTextIndex = addColumnDetails("voiceText", objectSchemaInfo);
            this.timeFlagIndex = addColumnDetails("timeFlag", objectSchemaInfo);
            this.isReadIndex = addColumnDetails("isRead", objectSchemaInfo);
            this.strongencryptIndex = addColumnDetails("strongencrypt", objectSchemaInfo);
            this.progressIndex = addColumnDetails("progress", objectSchemaInfo);
            this.ownerIndex = addColumnDetails("owner", objectSchemaInfo);
            this.fromipIndex = addColumnDetails("fromip", objectSchemaInfo);
            this.remindtargetidsIndex = addColumnDetails("remindtargetids", objectSchemaInfo);
            this.sequence_idIndex = addColumnDetails("sequence_id", objectSchemaInfo);
            this.friendidIndex = addColumnDetails("friendid", objectSchemaInfo);
            this.languageIndex = addColumnDetails("language", objectSchemaInfo);
            this.languageTextIndex = addColumnDetails("languageText", objectSchemaInfo);
            this.videoPathIndex = addColumnDetails("videoPath", objectSchemaInfo);
            this.pubIndex = addColumnDetails("pub", objectSchemaInfo);
        }

        /**
         * Copy constructor reached from copy(boolean). The base constructor copies its own state
         * together with the mutable flag; copy(src, this) then fills the 32 index fields that only
         * this subclass declares.
         */
        MessageBeanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every index at zero, and all reads and
            // writes through it would hit column 0.
            copy(src, this);
        }

        /**
         * Returns an independent instance so a caller can keep a snapshot of the indexes, or a
         * mutable one to refresh, without touching this object.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MessageBeanColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this type, so passing a ColumnInfo of another model fails
         * with ClassCastException. All 32 fields must be listed; a field left out keeps its
         * previous index in dst after a refresh.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MessageBeanColumnInfo src = (MessageBeanColumnInfo) rawSrc;
            final MessageBeanColumnInfo dst = (MessageBeanColumnInfo) rawDst;
            dst.msgidIndex = src.msgidIndex;
            dst.nickIndex = src.nickIndex;
            dst.groupnameIndex = src.groupnameIndex;
            dst.typeIndex = src.typeIndex;
            dst.contentIndex = src.contentIndex;
            dst.filepathIndex = src.filepathIndex;
            dst.sendstateIndex = src.sendstateIndex;
            dst.timeIndex = src.timeIndex;
            dst.headerIndex = src.headerIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
            dst.voicetimeIndex = src.voicetimeIndex;
            dst.targetidIndex = src.targetidIndex;
            dst.msgtagIndex = src.msgtagIndex;
            dst.msgtypeIndex = src.msgtypeIndex;
            dst.ackIndex = src.ackIndex;
            dst.useridIndex = src.useridIndex;
            dst.uniqueidIndex = src.uniqueidIndex;
            dst.toipIndex = src.toipIndex;
            dst.voiceTextIndex = src.voiceTextIndex;
            dst.timeFlagIndex = src.timeFlagIndex;
            dst.isReadIndex = src.isReadIndex;
            dst.strongencryptIndex = src.strongencryptIndex;
            dst.progressIndex = src.progressIndex;
            dst.ownerIndex = src.ownerIndex;
            dst.fromipIndex = src.fromipIndex;
            dst.remindtargetidsIndex = src.remindtargetidsIndex;
            dst.sequence_idIndex = src.sequence_idIndex;
            dst.friendidIndex = src.friendidIndex;
            dst.languageIndex = src.languageIndex;
            dst.languageTextIndex = src.languageTextIndex;
            dst.videoPathIndex = src.videoPathIndex;
            dst.pubIndex = src.pubIndex;
        }
    }

    /**
     * Built once at class load. It is declared above the static block, so it exists before
     * FIELD_NAMES is filled.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Field names in the same order as the schema builder below, exposed read-only through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Initial capacity 32 equals the number of names added, so the backing array never has to
        // grow.
        List<String> fieldNames = new ArrayList<String>(32);
        // msgid comes first here, as in the schema builder and column info, so the primary key
        // heads every list of this model's fields.
        fieldNames.add("msgid");
        fieldNames.add("nick");
        fieldNames.add("groupname");
        fieldNames.add("type");
        fieldNames.add("content");
        fieldNames.add("filepath");
        fieldNames.add("sendstate");
        fieldNames.add("time");
        fieldNames.add("header");
        fieldNames.add("imageUrl");
        fieldNames.add("voicetime");
        fieldNames.add("targetid");
        fieldNames.add("msgtag");
        fieldNames.add("msgtype");
        fieldNames.add("ack");
        fieldNames.add("userid");
        fieldNames.add("uniqueid");
        fieldNames.add("toip");
        fieldNames.add("voiceText");
        fieldNames.add("timeFlag");
        fieldNames.add("isRead");
        fieldNames.add("strongencrypt");
        fieldNames.add("progress");
        fieldNames.add("owner");
        fieldNames.add("fromip");
        fieldNames.add("remindtargetids");
        fieldNames.add("sequence_id");
        fieldNames.add("friendid");
        fieldNames.add("language");
        fieldNames.add("languageText");
        fieldNames.add("videoPath");
        fieldNames.add("pub");
        // Wrapping makes the shared list read-only; a caller of getFieldNames that tries to add or
        // remove a name gets UnsupportedOperationException instead of changing the list for
        // everyone.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this instance, copied by reference from the object context in
     * realm$injectObjectContext; null until that method runs.
     */
    private MessageBeanColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row; null until realm$injectObjectContext runs, and every
     * accessor, hashCode and equals dereference it.
     */
    private ProxyState<MessageBean> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have set it when
     * this body runs. Marking construction finished switches the setters from the default-value
     * path to normal validated writes, and from this point realmSet$msgid throws instead of
     * ignoring the call.
     */
    MessageBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls realm, row, column info and flags from the per-thread object context. The null check
     * makes a second call a no-op, so state set once is never replaced by whatever the context
     * holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that copyOrUpdate and createOrUpdateUsingJsonObject fill
        // just before constructing a proxy and clear in a finally block just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries column info for this model; info of another model
        // would throw ClassCastException here.
        this.columnInfo = (MessageBeanColumnInfo) context.getColumnInfo();
        // The ProxyState is created before its setters are called, so a half-filled context still
        // yields a non-null proxyState.
        this.proxyState = new ProxyState<MessageBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // are written to the row as defaults or silently dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list is stored on the proxy state; none of the accessors in this class read
        // it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Lets framework code reach the realm and row behind any instance through the RealmObjectProxy
     * interface, as copyOrUpdate and insert do for objects passed in.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Each getter first checks that the owning realm is still usable, which throws if it is closed
     * or used from another thread, and only then reads the row. The value is fetched from the row
     * on every call, so it reflects the latest committed data seen by this realm.
     */
    @Override
    public String realmGet$msgid() {
        proxyState.getRealm$realm().checkIfValid();
        // msgid is a nullable primary key, so this can return null for the one row whose key was
        // stored as null.
        return proxyState.getRow$realm().getString(columnInfo.msgidIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored,
     * because the key was already given when the row was created; after construction any call
     * throws, even one passing the current value.
     */
    @Override
    public void realmSet$msgid(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // The validity check runs before the throw, so a closed or wrong-thread realm is reported
        // as such rather than as an attempt to change the key.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'msgid' cannot be changed after object was created.");
    }

    /**
     * nick is an optional String column, so a row created without a value reads back as null
     * rather than an empty string.
     */
    @Override
    public String realmGet$nick() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nickIndex);
    }

    /**
     * Pattern shared by every nullable String setter here. While under construction the value is
     * written only if the context accepts defaults, through the table call whose final true flags
     * it as a default; once construction is finished it is written through the row after a
     * validity check. A null value clears the cell with setNull instead of storing a string.
     */
    @Override
    public void realmSet$nick(String value) {
        if (proxyState.isUnderConstruction()) {
            // copy passes false for accepting defaults because it sets every field itself right
            // after creation, so values assigned while the object is being built are dropped here.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the write goes through the table with an explicit row index, the
            // call form that takes the default flag.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nickIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nickIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, writes are checked for realm validity first; a write outside a write
        // transaction is refused by the row layer, not by this method.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nickIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nickIndex, value);
        }
    }

    /**
     * groupname is optional and read fresh from the row, so it reflects changes made through any
     * other proxy for the same row.
     */
    @Override
    public String realmGet$groupname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupnameIndex);
    }

    /**
     * Same construction and null handling as realmSet$nick, aimed at the groupname column.
     */
    @Override
    public void realmSet$groupname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.groupnameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupnameIndex, value);
        }
    }

    /**
     * type is stored as a 64-bit integer and cast to int on the way out, which keeps only the low
     * 32 bits; a stored 4294967297 would read back as 1. Values written through realmSet$type are
     * ints, so they round-trip unchanged.
     */
    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    /**
     * type is a required int column, so there is no null branch; the int widens to long
     * losslessly, and 7 is stored as 7L.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Passing the int where the table expects a long widens it implicitly; the final true
            // flags the write as a default, as for the string columns.
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, (long) value);
    }

    /**
     * content is an optional String column; null means no content was stored, as distinct from an
     * empty string.
     */
    @Override
    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentIndex);
    }

    /**
     * Same pattern as the other nullable strings: default path while under construction, validated
     * row write afterwards.
     */
    @Override
    public void realmSet$content(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null content clears the cell rather than storing an empty string, so a later read
            // returns null.
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contentIndex, value);
        }
    }

    /**
     * filepath is an optional String column read straight from the row on each call.
     */
    @Override
    public String realmGet$filepath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filepathIndex);
    }

    /**
     * Stores the given text as-is; this setter does not check that the path exists or is well
     * formed.
     */
    @Override
    public void realmSet$filepath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filepathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.filepathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filepathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filepathIndex, value);
        }
    }

    /**
     * sendstate is a required integer column, narrowed to int on read like type; any int written
     * through the setter reads back unchanged.
     */
    @Override
    public int realmGet$sendstate() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sendstateIndex);
    }

    /**
     * No null case exists for this int column; the value is widened to long for storage.
     */
    @Override
    public void realmSet$sendstate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sendstateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sendstateIndex, (long) value);
    }

    /**
     * time is an optional String column, not a number or date type, so a query that sorts by it
     * compares text, where "9" sorts after "10".
     */
    @Override
    public String realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeIndex);
    }

    /**
     * Same nullable-string pattern; the text is stored without being parsed or checked as a time.
     */
    @Override
    public void realmSet$time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timeIndex, value);
        }
    }

    /**
     * header is an optional String column.
     */
    @Override
    public String realmGet$header() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.headerIndex);
    }

    /**
     * Writes the header column using the shared nullable-string rules.
     */
    @Override
    public void realmSet$header(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.headerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.headerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.headerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.headerIndex, value);
        }
    }

    /**
     * imageUrl is an optional String column; the text is stored and returned as-is.
     */
    @Override
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    /**
     * The value is not validated as a URL before being written.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, value);
        }
    }

    /**
     * voicetime is kept as text, not as a number, so it is returned as whatever string was stored
     * and may be null.
     */
    @Override
    public String realmGet$voicetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.voicetimeIndex);
    }

    /**
     * Any string, including a non-numeric one, is stored unchanged in the voicetime column.
     */
    @Override
    public void realmSet$voicetime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voicetimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.voicetimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voicetimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.voicetimeIndex, value);
        }
    }

    /**
     * targetid is an optional String column with no index, so queries filtering on it scan the
     * table rather than using an index lookup.
     */
    @Override
    public String realmGet$targetid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetidIndex);
    }

    /**
     * Writes targetid with the shared nullable-string rules.
     */
    @Override
    public void realmSet$targetid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.targetidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.targetidIndex, value);
        }
    }

    /**
     * msgtag is an optional String column.
     */
    @Override
    public String realmGet$msgtag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.msgtagIndex);
    }

    /**
     * Writes msgtag using the shared rules; null clears the cell.
     */
    @Override
    public void realmSet$msgtag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.msgtagIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.msgtagIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.msgtagIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.msgtagIndex, value);
        }
    }

    /**
     * msgtype is a String column, separate from the int column type, so the two can hold unrelated
     * values.
     */
    @Override
    public String realmGet$msgtype() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.msgtypeIndex);
    }

    /**
     * Writes msgtype as text; nothing here keeps it consistent with the int type column.
     */
    @Override
    public void realmSet$msgtype(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.msgtypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.msgtypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.msgtypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.msgtypeIndex, value);
        }
    }

    /**
     * ack is an optional String column.
     */
    @Override
    public String realmGet$ack() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ackIndex);
    }

    /**
     * Writes ack using the shared nullable-string rules.
     */
    @Override
    public void realmSet$ack(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ackIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ackIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ackIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ackIndex, value);
        }
    }

    /**
     * userid is an optional String column.
     */
    @Override
    public String realmGet$userid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.useridIndex);
    }

    /**
     * Writes userid; null clears the cell.
     */
    @Override
    public void realmSet$userid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useridIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.useridIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useridIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.useridIndex, value);
        }
    }

    /**
     * uniqueid is read like any other optional string; unlike msgid it can be changed after
     * creation and is not checked for duplicates.
     */
    @Override
    public String realmGet$uniqueid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uniqueidIndex);
    }

    /**
     * Changing uniqueid after creation is allowed, unlike msgid, because only the primary key
     * setter throws.
     */
    @Override
    public void realmSet$uniqueid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uniqueidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.uniqueidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uniqueidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uniqueidIndex, value);
        }
    }

    /**
     * toip is an optional String column.
     */
    @Override
    public String realmGet$toip() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.toipIndex);
    }

    /**
     * Writes toip using the shared nullable-string rules.
     */
    @Override
    public void realmSet$toip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.toipIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.toipIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toipIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.toipIndex, value);
        }
    }

    /**
     * voiceText is an optional String column.
     */
    @Override
    public String realmGet$voiceText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.voiceTextIndex);
    }

    /**
     * Writes voiceText; null clears the cell.
     */
    @Override
    public void realmSet$voiceText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voiceTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.voiceTextIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voiceTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.voiceTextIndex, value);
        }
    }

    /**
     * timeFlag is a required boolean column, so the getter never sees null and returns the stored
     * true or false.
     */
    @Override
    public boolean realmGet$timeFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.timeFlagIndex);
    }

    /**
     * Boolean setter: no null branch, and the same default-value handling as the other setters
     * while under construction.
     */
    @Override
    public void realmSet$timeFlag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.timeFlagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.timeFlagIndex, value);
    }

    /**
     * isRead is a required boolean column.
     */
    @Override
    public boolean realmGet$isRead() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isReadIndex);
    }

    /**
     * Writes isRead; during construction it is written as a default only when the context accepts
     * defaults.
     */
    @Override
    public void realmSet$isRead(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReadIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReadIndex, value);
    }

    /**
     * strongencrypt is a required integer column narrowed to int on read, like type and sendstate.
     */
    @Override
    public int realmGet$strongencrypt() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.strongencryptIndex);
    }

    /**
     * Widens the int to long for storage; any int value is accepted without a range check.
     */
    @Override
    public void realmSet$strongencrypt(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.strongencryptIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.strongencryptIndex, (long) value);
    }

    /**
     * progress is a required integer column narrowed to int on read.
     */
    @Override
    public int realmGet$progress() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.progressIndex);
    }

    /**
     * Stores any int, including negative values or values above 100; this setter does not clamp
     * the range.
     */
    @Override
    public void realmSet$progress(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.progressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.progressIndex, (long) value);
    }

    /**
     * owner is an optional String column.
     */
    @Override
    public String realmGet$owner() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ownerIndex);
    }

    /**
     * Writes owner using the shared nullable-string rules.
     */
    @Override
    public void realmSet$owner(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ownerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ownerIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ownerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ownerIndex, value);
        }
    }

    /**
     * fromip is an optional String column.
     */
    @Override
    public String realmGet$fromip() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromipIndex);
    }

    /**
     * Writes fromip as text without checking its format.
     */
    @Override
    public void realmSet$fromip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromipIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fromipIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromipIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fromipIndex, value);
        }
    }

    /**
     * remindtargetids is a single optional String column, not a list, so several ids must share
     * one string in whatever format the callers use.
     */
    @Override
    public String realmGet$remindtargetids() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remindtargetidsIndex);
    }

    /**
     * Writes the whole string at once; there is no per-item add or remove.
     */
    @Override
    public void realmSet$remindtargetids(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remindtargetidsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.remindtargetidsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remindtargetidsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.remindtargetidsIndex, value);
        }
    }

    /**
     * sequence_id is a required long column returned with no cast, so the full 64-bit range
     * survives the round trip, unlike the int columns.
     */
    @Override
    public long realmGet$sequence_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.sequence_idIndex);
    }

    /**
     * Long setter: no narrowing and no null branch; the value is stored as given.
     */
    @Override
    public void realmSet$sequence_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sequence_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The cast to long is a no-op, since value is already a long.
        proxyState.getRow$realm().setLong(columnInfo.sequence_idIndex, (long) value);
    }

    /**
     * friendid is an optional String column.
     */
    @Override
    public String realmGet$friendid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.friendidIndex);
    }

    /**
     * Writes friendid using the shared nullable-string rules.
     */
    @Override
    public void realmSet$friendid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.friendidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.friendidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.friendidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.friendidIndex, value);
        }
    }

    /**
     * language is an optional String column.
     */
    @Override
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageIndex);
    }

    /**
     * Writes language; null clears the cell.
     */
    @Override
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.languageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageIndex, value);
        }
    }

    /**
     * languageText is an optional String column, separate from language.
     */
    @Override
    public String realmGet$languageText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.languageTextIndex);
    }

    /**
     * Writes languageText using the shared nullable-string rules.
     */
    @Override
    public void realmSet$languageText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.languageTextIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageTextIndex, value);
        }
    }

    /**
     * videoPath is an optional String column.
     */
    @Override
    public String realmGet$videoPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoPathIndex);
    }

    /**
     * Writes videoPath as given; nothing here checks that the path exists.
     */
    @Override
    public void realmSet$videoPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoPathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoPathIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoPathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.videoPathIndex, value);
        }
    }

    /**
     * pub is the last column in the schema and an optional String.
     */
    @Override
    public String realmGet$pub() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pubIndex);
    }

    /**
     * Writes pub; like every nullable string setter here, a null clears the cell instead of
     * storing text.
     */
    @Override
    public void realmSet$pub(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pubIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pubIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pubIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pubIndex, value);
        }
    }

    /**
     * Describes the table this class expects: a name, 32 persisted properties and 0 computed ones.
     * Each addPersistedProperty call passes the property name, its type, and three flags: primary
     * key, indexed, and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MessageBean", 32, 0);
        // msgid is the only property flagged as primary key and indexed, and it is not required,
        // so null is a legal key value; since primary keys are unique, at most one row can hold
        // the null key, and lookups for it use findFirstNull.
        builder.addPersistedProperty("msgid", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("nick", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupname", RealmFieldType.STRING, false, false, false);
        // Every INTEGER and BOOLEAN property is marked required, matching getters that return
        // primitives and so have no null to give back; every STRING property other than msgid is
        // neither indexed nor required.
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("filepath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sendstate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("header", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("voicetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("targetid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("msgtag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("msgtype", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ack", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("uniqueid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("toip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("voiceText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timeFlag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("strongencrypt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("progress", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("owner", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fromip", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("remindtargetids", RealmFieldType.STRING, false, false, false);
        // sequence_id is declared as INTEGER like the int columns; the difference from them lies
        // only in the accessors, which read and write it as long without narrowing.
        builder.addPersistedProperty("sequence_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("friendid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("language", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("languageText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pub", RealmFieldType.STRING, false, false, false);
        // The built description is kept in expectedObjectSchemaInfo, so this runs once per class
        // load.
        return builder.build();
    }

    /**
     * Returns the single instance built at class load instead of rebuilding it on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new index info and repeats the 32 name lookups; it reads the schema as it
     * is at the time of the call.
     */
    public static MessageBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageBeanColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used by the schema builder and the column-info lookup, since all three
     * name the same table.
     */
    public static String getSimpleClassName() {
        return "MessageBean";
    }

    /**
     * Returns the shared read-only list, not a copy; mutating calls on it throw.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, looks for a row whose msgid matches the JSON and wraps it in a proxy; when
     * update is false or nothing matches, a new row keyed by the JSON msgid is created. Each key
     * then present in the JSON is written through the setters: absent keys leave the column
     * untouched, JSON null clears optional strings, and JSON null on a required field throws
     * IllegalArgumentException. Other keys are ignored. For example, update true with
     * {"msgid":"a","isRead":true} and an existing row "a" changes only isRead on that row.
     */
    public static MessageBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty exclude list: no field is skipped when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        MessageBeanRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MessageBean.class);
            // Column info is fetched from the realm's schema rather than from a proxy, because no
            // proxy exists yet.
            long pkColumnIndex = ((MessageBeanColumnInfo) realm.getSchema().getColumnInfo(MessageBean.class)).msgidIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull in org.json is true both for a JSON null and for a missing key, so a JSON
            // without msgid looks for the row whose key is null.
            if (json.isNull("msgid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("msgid"));
            }
            // NO_MATCH means no row has this key; obj stays null and the creation branch below
            // runs instead.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with the found row and false for accepting defaults,
                    // so setter calls made while the proxy is built do not overwrite the existing
                    // row's data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MessageBean.class), false, Collections.<String> emptyList());
                    obj = new MessageBeanRealmProxy();
                } finally {
                    // Clearing in finally keeps a failure while building the proxy from leaving
                    // this row in the thread's context, where the next proxy built on this thread
                    // would pick it up.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no existing row matched the key.
        if (obj == null) {
            // A row cannot be created without its primary key, so msgid is checked before any
            // other field.
            if (json.has("msgid")) {
                if (json.isNull("msgid")) {
                    // true for accepting defaults: setter calls made while the new object is under
                    // construction are written into the row, and the JSON values below then
                    // overwrite them where present.
                    obj = (MessageBeanRealmProxy) realm.createObjectInternal(MessageBean.class, null, true, excludeFields);
                } else {
                    obj = (MessageBeanRealmProxy) realm.createObjectInternal(MessageBean.class, json.getString("msgid"), true, excludeFields);
                }
            } else {
                // Thrown before anything is written, so a JSON object without msgid leaves the
                // realm unchanged on this path.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'msgid'.");
            }
        }
        // Optional strings follow one rule: a missing key keeps the current value, JSON null
        // writes null, and any other value is read with getString and stored.
        if (json.has("nick")) {
            if (json.isNull("nick")) {
                obj.realmSet$nick(null);
            } else {
                obj.realmSet$nick((String) json.getString("nick"));
            }
        }
        if (json.has("groupname")) {
            if (json.isNull("groupname")) {
                obj.realmSet$groupname(null);
            } else {
                obj.realmSet$groupname((String) json.getString("groupname"));
            }
        }
        // type is required, so an explicit JSON null throws; fields handled earlier in this
        // method, such as nick and groupname, have already been written to the row when it does.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                // getInt reads the value as an int; the cast that follows is a no-op.
                obj.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.realmSet$content(null);
            } else {
                obj.realmSet$content((String) json.getString("content"));
            }
        }
        if (json.has("filepath")) {
            if (json.isNull("filepath")) {
                obj.realmSet$filepath(null);
            } else {
                obj.realmSet$filepath((String) json.getString("filepath"));
            }
        }
        // sendstate is required: explicit null throws, a missing key keeps the current value.
        if (json.has("sendstate")) {
            if (json.isNull("sendstate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sendstate' to null.");
            } else {
                obj.realmSet$sendstate((int) json.getInt("sendstate"));
            }
        }
        // time is taken as a string, in line with its String column.
        if (json.has("time")) {
            if (json.isNull("time")) {
                obj.realmSet$time(null);
            } else {
                obj.realmSet$time((String) json.getString("time"));
            }
        }
        if (json.has("header")) {
            if (json.isNull("header")) {
                obj.realmSet$header(null);
            } else {
                obj.realmSet$header((String) json.getString("header"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.realmSet$imageUrl(null);
            } else {
                obj.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        // voicetime is taken as a string, matching its column, even though its name suggests a
        // duration.
        if (json.has("voicetime")) {
            if (json.isNull("voicetime")) {
                obj.realmSet$voicetime(null);
            } else {
                obj.realmSet$voicetime((String) json.getString("voicetime"));
            }
        }
        if (json.has("targetid")) {
            if (json.isNull("targetid")) {
                obj.realmSet$targetid(null);
            } else {
                obj.realmSet$targetid((String) json.getString("targetid"));
            }
        }
        if (json.has("msgtag")) {
            if (json.isNull("msgtag")) {
                obj.realmSet$msgtag(null);
            } else {
                obj.realmSet$msgtag((String) json.getString("msgtag"));
            }
        }
        if (json.has("msgtype")) {
            if (json.isNull("msgtype")) {
                obj.realmSet$msgtype(null);
            } else {
                obj.realmSet$msgtype((String) json.getString("msgtype"));
            }
        }
        if (json.has("ack")) {
            if (json.isNull("ack")) {
                obj.realmSet$ack(null);
            } else {
                obj.realmSet$ack((String) json.getString("ack"));
            }
        }
        if (json.has("userid")) {
            if (json.isNull("userid")) {
                obj.realmSet$userid(null);
            } else {
                obj.realmSet$userid((String) json.getString("userid"));
            }
        }
        if (json.has("uniqueid")) {
            if (json.isNull("uniqueid")) {
                obj.realmSet$uniqueid(null);
            } else {
                obj.realmSet$uniqueid((String) json.getString("uniqueid"));
            }
        }
        if (json.has("toip")) {
            if (json.isNull("toip")) {
                obj.realmSet$toip(null);
            } else {
                obj.realmSet$toip((String) json.getString("toip"));
            }
        }
        if (json.has("voiceText")) {
            if (json.isNull("voiceText")) {
                obj.realmSet$voiceText(null);
            } else {
                obj.realmSet$voiceText((String) json.getString("voiceText"));
            }
        }
        // timeFlag is a required boolean: a JSON null throws, a missing key leaves the stored
        // value.
        if (json.has("timeFlag")) {
            if (json.isNull("timeFlag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeFlag' to null.");
            } else {
                obj.realmSet$timeFlag((boolean) json.getBoolean("timeFlag"));
            }
        }
        // isRead is handled the same way as timeFlag.
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            } else {
                obj.realmSet$isRead((boolean) json.getBoolean("isRead"));
            }
        }
        // strongencrypt is a required int: a JSON null throws, a missing key keeps the current
        // value.
        if (json.has("strongencrypt")) {
            if (json.isNull("strongencrypt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'strongencrypt' to null.");
            } else {
                obj.realmSet$strongencrypt((int) json.getInt("strongencrypt"));
            }
        }
        // progress is a required int handled the same way.
        if (json.has("progress")) {
            if (json.isNull("progress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'progress' to null.");
            } else {
                obj.realmSet$progress((int) json.getInt("progress"));
            }
        }
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                obj.realmSet$owner(null);
            } else {
                obj.realmSet$owner((String) json.getString("owner"));
            }
        }
        if (json.has("fromip")) {
            if (json.isNull("fromip")) {
                obj.realmSet$fromip(null);
            } else {
                obj.realmSet$fromip((String) json.getString("fromip"));
            }
        }
        if (json.has("remindtargetids")) {
            if (json.isNull("remindtargetids")) {
                obj.realmSet$remindtargetids(null);
            } else {
                obj.realmSet$remindtargetids((String) json.getString("remindtargetids"));
            }
        }
        // sequence_id is read with getLong, so values beyond the int range are kept in full.
        if (json.has("sequence_id")) {
            if (json.isNull("sequence_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sequence_id' to null.");
            } else {
                obj.realmSet$sequence_id((long) json.getLong("sequence_id"));
            }
        }
        if (json.has("friendid")) {
            if (json.isNull("friendid")) {
                obj.realmSet$friendid(null);
            } else {
                obj.realmSet$friendid((String) json.getString("friendid"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                obj.realmSet$language(null);
            } else {
                obj.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("languageText")) {
            if (json.isNull("languageText")) {
                obj.realmSet$languageText(null);
            } else {
                obj.realmSet$languageText((String) json.getString("languageText"));
            }
        }
        if (json.has("videoPath")) {
            if (json.isNull("videoPath")) {
                obj.realmSet$videoPath(null);
            } else {
                obj.realmSet$videoPath((String) json.getString("videoPath"));
            }
        }
        // pub is the last field written; by this point every key present in the JSON has been
        // applied to the row.
        if (json.has("pub")) {
            if (json.isNull("pub")) {
                obj.realmSet$pub(null);
            } else {
                obj.realmSet$pub((String) json.getString("pub"));
            }
        }
        // Returns the proxy bound to the stored row, not a detached copy; reads and writes through
        // it go straight to the realm.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged MessageBean and then stores it with
     * copyToRealm. Unlike the JSONObject path it never looks up or updates an existing row.
     * TargetApi(11) marks the use of android.util.JsonReader, which first appeared at API level
     * 11.
     */
    @TargetApi(11)
    public static MessageBean createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain MessageBean, not a proxy, so the setters below only fill the object and touch no
        // row.
        MessageBean obj = new MessageBean();
        // Records whether msgid appeared at all; it is checked only after endObject, so the reader
        // is consumed to the end of the object before a missing key is reported.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may arrive in any order; each name is matched against the 32 fields one by one.
            String name = reader.nextName();
            if (name.equals("msgid")) {
                // peek picks the branch before any value is read; a NULL token must be consumed
                // with skipValue, or the next nextName call would find a value where it expects a
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain MessageBean, so the proxy's ban on changing msgid does not
                    // apply here.
                    obj.realmSet$msgid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$msgid(null);
                }
                // Set for a JSON null key too, so {"msgid":null} passes the check below and the
                // bean is stored with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("nick")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$nick((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$nick(null);
                }
            } else if (name.equals("groupname")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$groupname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$groupname(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$type((int) reader.nextInt());
                } else {
                    // The null is consumed before throwing, but the exception still stops reading
                    // with the object unfinished.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
            } else if (name.equals("content")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$content((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$content(null);
                }
            } else if (name.equals("filepath")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$filepath((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$filepath(null);
                }
            } else if (name.equals("sendstate")) {
                if (reader.peek() != JsonToken.NULL) {
                    // sendstate follows the same required-int rule: a number is read, a null is
                    // skipped and then rejected.
                    obj.realmSet$sendstate((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sendstate' to null.");
                }
            } else if (name.equals("time")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$time(null);
                }
            } else if (name.equals("header")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$header((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$header(null);
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$imageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$imageUrl(null);
                }
            } else if (name.equals("voicetime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$voicetime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$voicetime(null);
                }
            } else if (name.equals("targetid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$targetid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$targetid(null);
                }
            } else if (name.equals("msgtag")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$msgtag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$msgtag(null);
                }
            } else if (name.equals("msgtype")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$msgtype((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$msgtype(null);
                }
            } else if (name.equals("ack")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ack((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$ack(null);
                }
            } else if (name.equals("userid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userid(null);
                }
            } else if (name.equals("uniqueid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uniqueid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uniqueid(null);
                }
            } else if (name.equals("toip")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$toip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$toip(null);
                }
            } else if (name.equals("voiceText")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$voiceText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$voiceText(null);
                }
            } else if (name.equals("timeFlag")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Booleans are read with nextBoolean; a JSON string such as "true" is not a
                    // boolean token for the reader.
                    obj.realmSet$timeFlag((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeFlag' to null.");
                }
            } else if (name.equals("isRead")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isRead((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
                }
            } else if (name.equals("strongencrypt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$strongencrypt((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'strongencrypt' to null.");
                }
            } else if (name.equals("progress")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'progress' to null.");
                }
            } else if (name.equals("owner")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$owner((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$owner(null);
                }
            } else if (name.equals("fromip")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$fromip((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$fromip(null);
                }
            } else if (name.equals("remindtargetids")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$remindtargetids((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$remindtargetids(null);
                }
            } else if (name.equals("sequence_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // sequence_id is read with nextLong, keeping values beyond the int range.
                    obj.realmSet$sequence_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sequence_id' to null.");
                }
            } else if (name.equals("friendid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$friendid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$friendid(null);
                }
            } else if (name.equals("language")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$language((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$language(null);
                }
            } else if (name.equals("languageText")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$languageText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$languageText(null);
                }
            } else if (name.equals("videoPath")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$videoPath((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$videoPath(null);
                }
            } else if (name.equals("pub")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pub((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$pub(null);
                }
            } else {
                reader.skipValue();
            }
        }
        // Closes the object so the reader is positioned after it for any caller reading more from
        // the same stream.
        reader.endObject();
        // Without msgid the bean is not stored at all, whatever other fields were read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'msgid'.");
        }
        // The bean is handed to the realm only after the whole object parsed, so a failure above
        // leaves the realm untouched by this call.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object that is managed by this realm. An object already managed at the same path
     * comes back unchanged; one managed on another thread is rejected. Otherwise a cache hit
     * returns the copy already made; with update true a row whose msgid matches is overwritten
     * through update; when no row matches, or update is false, copy creates a new row.
     */
    public static MessageBean copyOrUpdate(Realm realm, MessageBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only managed proxies have a non-null realm here; plain beans skip these checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread is checked before path, so an object from another thread is rejected even
            // when both realms open the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file means the object is already stored here, so it is returned as-is without
            // copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source met twice within one copy operation
        // maps to the same managed object rather than to two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageBean) cachedRealmObject;
        }

        MessageBean realmObject = null;
        // canUpdate drops to false when no row matches, so the final line falls back to copy even
        // though an update was asked for; copy still receives the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MessageBean.class);
            long pkColumnIndex = ((MessageBeanColumnInfo)realm.getSchema().getColumnInfo(MessageBean.class)).msgidIndex;
            String value = ((MessageBeanRealmProxyInterface) object).realmGet$msgid();
            long rowIndex = Table.NO_MATCH;
            // A null msgid is searched with findFirstNull, matching the null-key row if one
            // exists.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped with false for accepting defaults, so values set
                    // while the proxy is built cannot overwrite stored data before update copies
                    // the new values in.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MessageBean.class), false, Collections.<String> emptyList());
                    realmObject = new MessageBeanRealmProxy();
                    // Caching before update maps the source to the existing row for any later
                    // lookup in the same operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so the thread's context never keeps this row after the
                    // proxy is built, even if building it throws.
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row; copy creates a new one.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's msgid, then copies the other 31 fields from the source
     * through the new proxy's setters. The copies run after the proxy's construction has finished,
     * so each one is a normal validated write.
     */
    public static MessageBean copy(Realm realm, MessageBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessageBean) cachedRealmObject;
        } 

        // false for accepting defaults: setter calls made while the new proxy is under
        // construction are dropped, since every field is written right below anyway.
        MessageBean realmObject = realm.createObjectInternal(MessageBean.class, ((MessageBeanRealmProxyInterface) newObject).realmGet$msgid(), false, Collections.<String>emptyList());
        // Cached before the field copies, so the cache already maps this source to the new row
        // while its fields are being filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$nick(((MessageBeanRealmProxyInterface) newObject).realmGet$nick());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$groupname(((MessageBeanRealmProxyInterface) newObject).realmGet$groupname());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$type(((MessageBeanRealmProxyInterface) newObject).realmGet$type());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$content(((MessageBeanRealmProxyInterface) newObject).realmGet$content());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$filepath(((MessageBeanRealmProxyInterface) newObject).realmGet$filepath());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$sendstate(((MessageBeanRealmProxyInterface) newObject).realmGet$sendstate());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$time(((MessageBeanRealmProxyInterface) newObject).realmGet$time());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$header(((MessageBeanRealmProxyInterface) newObject).realmGet$header());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$imageUrl(((MessageBeanRealmProxyInterface) newObject).realmGet$imageUrl());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$voicetime(((MessageBeanRealmProxyInterface) newObject).realmGet$voicetime());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$targetid(((MessageBeanRealmProxyInterface) newObject).realmGet$targetid());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$msgtag(((MessageBeanRealmProxyInterface) newObject).realmGet$msgtag());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$msgtype(((MessageBeanRealmProxyInterface) newObject).realmGet$msgtype());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$ack(((MessageBeanRealmProxyInterface) newObject).realmGet$ack());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$userid(((MessageBeanRealmProxyInterface) newObject).realmGet$userid());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$uniqueid(((MessageBeanRealmProxyInterface) newObject).realmGet$uniqueid());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$toip(((MessageBeanRealmProxyInterface) newObject).realmGet$toip());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$voiceText(((MessageBeanRealmProxyInterface) newObject).realmGet$voiceText());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$timeFlag(((MessageBeanRealmProxyInterface) newObject).realmGet$timeFlag());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$isRead(((MessageBeanRealmProxyInterface) newObject).realmGet$isRead());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$strongencrypt(((MessageBeanRealmProxyInterface) newObject).realmGet$strongencrypt());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$progress(((MessageBeanRealmProxyInterface) newObject).realmGet$progress());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$owner(((MessageBeanRealmProxyInterface) newObject).realmGet$owner());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$fromip(((MessageBeanRealmProxyInterface) newObject).realmGet$fromip());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$remindtargetids(((MessageBeanRealmProxyInterface) newObject).realmGet$remindtargetids());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$sequence_id(((MessageBeanRealmProxyInterface) newObject).realmGet$sequence_id());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$friendid(((MessageBeanRealmProxyInterface) newObject).realmGet$friendid());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$language(((MessageBeanRealmProxyInterface) newObject).realmGet$language());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$languageText(((MessageBeanRealmProxyInterface) newObject).realmGet$languageText());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$videoPath(((MessageBeanRealmProxyInterface) newObject).realmGet$videoPath());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$pub(((MessageBeanRealmProxyInterface) newObject).realmGet$pub());
        // Returns the new managed proxy, not the source object; later changes to the source do not
        // reach the row.
        return realmObject;
    }

    /**
     * Writes one object straight to the table with native calls, without building a proxy, and
     * returns its row index. An object already managed at the same path is not written again and
     * its existing index is returned. Otherwise a row with the same msgid is an error; a new row
     * is created with that key and each other field is written.
     */
    public static long insert(Realm realm, MessageBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MessageBean.class);
        // The native table pointer is read once and reused by every native call below.
        long tableNativePtr = table.getNativePtr();
        MessageBeanColumnInfo columnInfo = (MessageBeanColumnInfo) realm.getSchema().getColumnInfo(MessageBean.class);
        long primaryKeyColumnIndex = columnInfo.msgidIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((MessageBeanRealmProxyInterface) object).realmGet$msgid();
        // A null key is searched with nativeFindFirstNull, the same null-key rule used by
        // copyOrUpdate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            // A matching key throws here; insert never overwrites, which is how it differs from
            // insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row so callers sharing this cache can find where it went.
        cache.put(object, rowIndex);
        // Null strings are skipped, so on the newly created row those columns keep whatever value
        // the row was created with. Every native setter here passes false as the default flag.
        String realmGet$nick = ((MessageBeanRealmProxyInterface)object).realmGet$nick();
        if (realmGet$nick != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
        }
        String realmGet$groupname = ((MessageBeanRealmProxyInterface)object).realmGet$groupname();
        if (realmGet$groupname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupnameIndex, rowIndex, realmGet$groupname, false);
        }
        // Primitive fields have no null case and are always written; type goes in as its int value
        // widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$type(), false);
        String realmGet$content = ((MessageBeanRealmProxyInterface)object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        }
        String realmGet$filepath = ((MessageBeanRealmProxyInterface)object).realmGet$filepath();
        if (realmGet$filepath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filepathIndex, rowIndex, realmGet$filepath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sendstateIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$sendstate(), false);
        String realmGet$time = ((MessageBeanRealmProxyInterface)object).realmGet$time();
        if (realmGet$time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time, false);
        }
        String realmGet$header = ((MessageBeanRealmProxyInterface)object).realmGet$header();
        if (realmGet$header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
        }
        String realmGet$imageUrl = ((MessageBeanRealmProxyInterface)object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$voicetime = ((MessageBeanRealmProxyInterface)object).realmGet$voicetime();
        if (realmGet$voicetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voicetimeIndex, rowIndex, realmGet$voicetime, false);
        }
        String realmGet$targetid = ((MessageBeanRealmProxyInterface)object).realmGet$targetid();
        if (realmGet$targetid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetidIndex, rowIndex, realmGet$targetid, false);
        }
        String realmGet$msgtag = ((MessageBeanRealmProxyInterface)object).realmGet$msgtag();
        if (realmGet$msgtag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgtagIndex, rowIndex, realmGet$msgtag, false);
        }
        String realmGet$msgtype = ((MessageBeanRealmProxyInterface)object).realmGet$msgtype();
        if (realmGet$msgtype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgtypeIndex, rowIndex, realmGet$msgtype, false);
        }
        String realmGet$ack = ((MessageBeanRealmProxyInterface)object).realmGet$ack();
        if (realmGet$ack != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ackIndex, rowIndex, realmGet$ack, false);
        }
        String realmGet$userid = ((MessageBeanRealmProxyInterface)object).realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridIndex, rowIndex, realmGet$userid, false);
        }
        String realmGet$uniqueid = ((MessageBeanRealmProxyInterface)object).realmGet$uniqueid();
        if (realmGet$uniqueid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueidIndex, rowIndex, realmGet$uniqueid, false);
        }
        String realmGet$toip = ((MessageBeanRealmProxyInterface)object).realmGet$toip();
        if (realmGet$toip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toipIndex, rowIndex, realmGet$toip, false);
        }
        String realmGet$voiceText = ((MessageBeanRealmProxyInterface)object).realmGet$voiceText();
        if (realmGet$voiceText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceTextIndex, rowIndex, realmGet$voiceText, false);
        }
        // Both booleans and the two int columns that follow are written unconditionally, like type
        // and sendstate.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$timeFlag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$isRead(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.strongencryptIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$strongencrypt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$progress(), false);
        String realmGet$owner = ((MessageBeanRealmProxyInterface)object).realmGet$owner();
        if (realmGet$owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIndex, rowIndex, realmGet$owner, false);
        }
        String realmGet$fromip = ((MessageBeanRealmProxyInterface)object).realmGet$fromip();
        if (realmGet$fromip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromipIndex, rowIndex, realmGet$fromip, false);
        }
        String realmGet$remindtargetids = ((MessageBeanRealmProxyInterface)object).realmGet$remindtargetids();
        if (realmGet$remindtargetids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remindtargetidsIndex, rowIndex, realmGet$remindtargetids, false);
        }
        // sequence_id is written as its full long value.
        Table.nativeSetLong(tableNativePtr, columnInfo.sequence_idIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$sequence_id(), false);
        String realmGet$friendid = ((MessageBeanRealmProxyInterface)object).realmGet$friendid();
        if (realmGet$friendid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.friendidIndex, rowIndex, realmGet$friendid, false);
        }
        String realmGet$language = ((MessageBeanRealmProxyInterface)object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        }
        String realmGet$languageText = ((MessageBeanRealmProxyInterface)object).realmGet$languageText();
        if (realmGet$languageText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTextIndex, rowIndex, realmGet$languageText, false);
        }
        String realmGet$videoPath = ((MessageBeanRealmProxyInterface)object).realmGet$videoPath();
        if (realmGet$videoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoPathIndex, rowIndex, realmGet$videoPath, false);
        }
        String realmGet$pub = ((MessageBeanRealmProxyInterface)object).realmGet$pub();
        if (realmGet$pub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pubIndex, rowIndex, realmGet$pub, false);
        }
        // The returned index points at the new row, since a matching key would already have
        // thrown.
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator with the same steps as the single-object insert,
     * looking up the table, pointer and column info once before the loop. A duplicate key throws
     * partway through, after earlier objects in the loop have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MessageBean.class);
        long tableNativePtr = table.getNativePtr();
        MessageBeanColumnInfo columnInfo = (MessageBeanColumnInfo) realm.getSchema().getColumnInfo(MessageBean.class);
        long primaryKeyColumnIndex = columnInfo.msgidIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            // The cast to MessageBean throws ClassCastException if the iterator yields another
            // model type.
            object = (MessageBean) objects.next();
            // Objects already in the cache, from earlier in this loop or from the caller, are
            // skipped, so a repeated object is inserted only once.
            if(!cache.containsKey(object)) {
                // A managed object of this realm is only recorded with its existing row index;
                // nothing is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((MessageBeanRealmProxyInterface) object).realmGet$msgid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                } else {
                    // A matching key throws here as well, ending the loop at this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its fields are written, so a repeat of this object later in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                // As in the single insert, null strings are not written and the new row keeps its
                // creation value for them.
                String realmGet$nick = ((MessageBeanRealmProxyInterface)object).realmGet$nick();
                if (realmGet$nick != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
                }
                String realmGet$groupname = ((MessageBeanRealmProxyInterface)object).realmGet$groupname();
                if (realmGet$groupname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupnameIndex, rowIndex, realmGet$groupname, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$type(), false);
                String realmGet$content = ((MessageBeanRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                }
                String realmGet$filepath = ((MessageBeanRealmProxyInterface)object).realmGet$filepath();
                if (realmGet$filepath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filepathIndex, rowIndex, realmGet$filepath, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sendstateIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$sendstate(), false);
                String realmGet$time = ((MessageBeanRealmProxyInterface)object).realmGet$time();
                if (realmGet$time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time, false);
                }
                String realmGet$header = ((MessageBeanRealmProxyInterface)object).realmGet$header();
                if (realmGet$header != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
                }
                String realmGet$imageUrl = ((MessageBeanRealmProxyInterface)object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
                }
                String realmGet$voicetime = ((MessageBeanRealmProxyInterface)object).realmGet$voicetime();
                if (realmGet$voicetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voicetimeIndex, rowIndex, realmGet$voicetime, false);
                }
                String realmGet$targetid = ((MessageBeanRealmProxyInterface)object).realmGet$targetid();
                if (realmGet$targetid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetidIndex, rowIndex, realmGet$targetid, false);
                }
                String realmGet$msgtag = ((MessageBeanRealmProxyInterface)object).realmGet$msgtag();
                if (realmGet$msgtag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msgtagIndex, rowIndex, realmGet$msgtag, false);
                }
                String realmGet$msgtype = ((MessageBeanRealmProxyInterface)object).realmGet$msgtype();
                if (realmGet$msgtype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msgtypeIndex, rowIndex, realmGet$msgtype, false);
                }
                String realmGet$ack = ((MessageBeanRealmProxyInterface)object).realmGet$ack();
                if (realmGet$ack != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ackIndex, rowIndex, realmGet$ack, false);
                }
                String realmGet$userid = ((MessageBeanRealmProxyInterface)object).realmGet$userid();
                if (realmGet$userid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useridIndex, rowIndex, realmGet$userid, false);
                }
                String realmGet$uniqueid = ((MessageBeanRealmProxyInterface)object).realmGet$uniqueid();
                if (realmGet$uniqueid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueidIndex, rowIndex, realmGet$uniqueid, false);
                }
                String realmGet$toip = ((MessageBeanRealmProxyInterface)object).realmGet$toip();
                if (realmGet$toip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.toipIndex, rowIndex, realmGet$toip, false);
                }
                String realmGet$voiceText = ((MessageBeanRealmProxyInterface)object).realmGet$voiceText();
                if (realmGet$voiceText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voiceTextIndex, rowIndex, realmGet$voiceText, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$timeFlag(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$isRead(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.strongencryptIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$strongencrypt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$progress(), false);
                String realmGet$owner = ((MessageBeanRealmProxyInterface)object).realmGet$owner();
                if (realmGet$owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIndex, rowIndex, realmGet$owner, false);
                }
                String realmGet$fromip = ((MessageBeanRealmProxyInterface)object).realmGet$fromip();
                if (realmGet$fromip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromipIndex, rowIndex, realmGet$fromip, false);
                }
                String realmGet$remindtargetids = ((MessageBeanRealmProxyInterface)object).realmGet$remindtargetids();
                if (realmGet$remindtargetids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remindtargetidsIndex, rowIndex, realmGet$remindtargetids, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sequence_idIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$sequence_id(), false);
                String realmGet$friendid = ((MessageBeanRealmProxyInterface)object).realmGet$friendid();
                if (realmGet$friendid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.friendidIndex, rowIndex, realmGet$friendid, false);
                }
                String realmGet$language = ((MessageBeanRealmProxyInterface)object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                }
                String realmGet$languageText = ((MessageBeanRealmProxyInterface)object).realmGet$languageText();
                if (realmGet$languageText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageTextIndex, rowIndex, realmGet$languageText, false);
                }
                String realmGet$videoPath = ((MessageBeanRealmProxyInterface)object).realmGet$videoPath();
                if (realmGet$videoPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoPathIndex, rowIndex, realmGet$videoPath, false);
                }
                String realmGet$pub = ((MessageBeanRealmProxyInterface)object).realmGet$pub();
                if (realmGet$pub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pubIndex, rowIndex, realmGet$pub, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same msgid is reused instead of causing an error, and every
     * column is written: null strings become explicit nulls so old values are cleared. For
     * example, if the stored nick is "x" and the object's nick is null, nick becomes null; insert
     * would have thrown on the duplicate key instead.
     */
    public static long insertOrUpdate(Realm realm, MessageBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MessageBean.class);
        long tableNativePtr = table.getNativePtr();
        MessageBeanColumnInfo columnInfo = (MessageBeanColumnInfo) realm.getSchema().getColumnInfo(MessageBean.class);
        long primaryKeyColumnIndex = columnInfo.msgidIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((MessageBeanRealmProxyInterface) object).realmGet$msgid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // A new row is created only when no row holds this key; otherwise the existing row is
        // overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // The index is cached for a reused row as well as for a new one.
        cache.put(object, rowIndex);
        String realmGet$nick = ((MessageBeanRealmProxyInterface)object).realmGet$nick();
        if (realmGet$nick != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
        } else {
            // The explicit null is needed here because the row may already hold a value from
            // before.
            Table.nativeSetNull(tableNativePtr, columnInfo.nickIndex, rowIndex, false);
        }
        String realmGet$groupname = ((MessageBeanRealmProxyInterface)object).realmGet$groupname();
        if (realmGet$groupname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupnameIndex, rowIndex, realmGet$groupname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupnameIndex, rowIndex, false);
        }
        // Primitives are always overwritten, so a reused row takes every int and boolean from the
        // object, zero and false included.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$type(), false);
        String realmGet$content = ((MessageBeanRealmProxyInterface)object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        String realmGet$filepath = ((MessageBeanRealmProxyInterface)object).realmGet$filepath();
        if (realmGet$filepath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filepathIndex, rowIndex, realmGet$filepath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filepathIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sendstateIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$sendstate(), false);
        String realmGet$time = ((MessageBeanRealmProxyInterface)object).realmGet$time();
        if (realmGet$time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
        }
        String realmGet$header = ((MessageBeanRealmProxyInterface)object).realmGet$header();
        if (realmGet$header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headerIndex, rowIndex, false);
        }
        String realmGet$imageUrl = ((MessageBeanRealmProxyInterface)object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
        }
        String realmGet$voicetime = ((MessageBeanRealmProxyInterface)object).realmGet$voicetime();
        if (realmGet$voicetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voicetimeIndex, rowIndex, realmGet$voicetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voicetimeIndex, rowIndex, false);
        }
        String realmGet$targetid = ((MessageBeanRealmProxyInterface)object).realmGet$targetid();
        if (realmGet$targetid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetidIndex, rowIndex, realmGet$targetid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetidIndex, rowIndex, false);
        }
        String realmGet$msgtag = ((MessageBeanRealmProxyInterface)object).realmGet$msgtag();
        if (realmGet$msgtag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgtagIndex, rowIndex, realmGet$msgtag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msgtagIndex, rowIndex, false);
        }
        String realmGet$msgtype = ((MessageBeanRealmProxyInterface)object).realmGet$msgtype();
        if (realmGet$msgtype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.msgtypeIndex, rowIndex, realmGet$msgtype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.msgtypeIndex, rowIndex, false);
        }
        String realmGet$ack = ((MessageBeanRealmProxyInterface)object).realmGet$ack();
        if (realmGet$ack != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ackIndex, rowIndex, realmGet$ack, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ackIndex, rowIndex, false);
        }
        String realmGet$userid = ((MessageBeanRealmProxyInterface)object).realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridIndex, rowIndex, realmGet$userid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.useridIndex, rowIndex, false);
        }
        String realmGet$uniqueid = ((MessageBeanRealmProxyInterface)object).realmGet$uniqueid();
        if (realmGet$uniqueid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueidIndex, rowIndex, realmGet$uniqueid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueidIndex, rowIndex, false);
        }
        String realmGet$toip = ((MessageBeanRealmProxyInterface)object).realmGet$toip();
        if (realmGet$toip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toipIndex, rowIndex, realmGet$toip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toipIndex, rowIndex, false);
        }
        String realmGet$voiceText = ((MessageBeanRealmProxyInterface)object).realmGet$voiceText();
        if (realmGet$voiceText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voiceTextIndex, rowIndex, realmGet$voiceText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voiceTextIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$timeFlag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$isRead(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.strongencryptIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$strongencrypt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$progress(), false);
        String realmGet$owner = ((MessageBeanRealmProxyInterface)object).realmGet$owner();
        if (realmGet$owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerIndex, rowIndex, realmGet$owner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerIndex, rowIndex, false);
        }
        String realmGet$fromip = ((MessageBeanRealmProxyInterface)object).realmGet$fromip();
        if (realmGet$fromip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromipIndex, rowIndex, realmGet$fromip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromipIndex, rowIndex, false);
        }
        String realmGet$remindtargetids = ((MessageBeanRealmProxyInterface)object).realmGet$remindtargetids();
        if (realmGet$remindtargetids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remindtargetidsIndex, rowIndex, realmGet$remindtargetids, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remindtargetidsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sequence_idIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$sequence_id(), false);
        String realmGet$friendid = ((MessageBeanRealmProxyInterface)object).realmGet$friendid();
        if (realmGet$friendid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.friendidIndex, rowIndex, realmGet$friendid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.friendidIndex, rowIndex, false);
        }
        String realmGet$language = ((MessageBeanRealmProxyInterface)object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }
        String realmGet$languageText = ((MessageBeanRealmProxyInterface)object).realmGet$languageText();
        if (realmGet$languageText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageTextIndex, rowIndex, realmGet$languageText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageTextIndex, rowIndex, false);
        }
        String realmGet$videoPath = ((MessageBeanRealmProxyInterface)object).realmGet$videoPath();
        if (realmGet$videoPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoPathIndex, rowIndex, realmGet$videoPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoPathIndex, rowIndex, false);
        }
        String realmGet$pub = ((MessageBeanRealmProxyInterface)object).realmGet$pub();
        if (realmGet$pub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pubIndex, rowIndex, realmGet$pub, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pubIndex, rowIndex, false);
        }
        // Returns the index of either the reused or the newly created row.
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object of the iterator, skipping any object already in the
     * cache and recording managed objects of this realm without writing them. Table, pointer and
     * column info are looked up once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MessageBean.class);
        long tableNativePtr = table.getNativePtr();
        MessageBeanColumnInfo columnInfo = (MessageBeanColumnInfo) realm.getSchema().getColumnInfo(MessageBean.class);
        long primaryKeyColumnIndex = columnInfo.msgidIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException for any object that is not a MessageBean.
            object = (MessageBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((MessageBeanRealmProxyInterface) object).realmGet$msgid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                // No duplicate-key error here: a matching row is overwritten, so the same key may
                // appear in several objects and the last one wins.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                // Cached before writing, so a repeat of the same object later in the iterator is
                // skipped.
                cache.put(object, rowIndex);
                String realmGet$nick = ((MessageBeanRealmProxyInterface)object).realmGet$nick();
                if (realmGet$nick != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
                } else {
                    // Nulls are written explicitly, clearing any old value when the row is reused.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nickIndex, rowIndex, false);
                }
                String realmGet$groupname = ((MessageBeanRealmProxyInterface)object).realmGet$groupname();
                if (realmGet$groupname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupnameIndex, rowIndex, realmGet$groupname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupnameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$type(), false);
                String realmGet$content = ((MessageBeanRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
                }
                String realmGet$filepath = ((MessageBeanRealmProxyInterface)object).realmGet$filepath();
                if (realmGet$filepath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filepathIndex, rowIndex, realmGet$filepath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filepathIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sendstateIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$sendstate(), false);
                String realmGet$time = ((MessageBeanRealmProxyInterface)object).realmGet$time();
                if (realmGet$time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
                }
                String realmGet$header = ((MessageBeanRealmProxyInterface)object).realmGet$header();
                if (realmGet$header != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headerIndex, rowIndex, realmGet$header, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headerIndex, rowIndex, false);
                }
                String realmGet$imageUrl = ((MessageBeanRealmProxyInterface)object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
                }
                String realmGet$voicetime = ((MessageBeanRealmProxyInterface)object).realmGet$voicetime();
                if (realmGet$voicetime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voicetimeIndex, rowIndex, realmGet$voicetime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.voicetimeIndex, rowIndex, false);
                }
                String realmGet$targetid = ((MessageBeanRealmProxyInterface)object).realmGet$targetid();
                if (realmGet$targetid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetidIndex, rowIndex, realmGet$targetid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetidIndex, rowIndex, false);
                }
                String realmGet$msgtag = ((MessageBeanRealmProxyInterface)object).realmGet$msgtag();
                if (realmGet$msgtag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msgtagIndex, rowIndex, realmGet$msgtag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.msgtagIndex, rowIndex, false);
                }
                String realmGet$msgtype = ((MessageBeanRealmProxyInterface)object).realmGet$msgtype();
                if (realmGet$msgtype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.msgtypeIndex, rowIndex, realmGet$msgtype, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.msgtypeIndex, rowIndex, false);
                }
                String realmGet$ack = ((MessageBeanRealmProxyInterface)object).realmGet$ack();
                if (realmGet$ack != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ackIndex, rowIndex, realmGet$ack, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ackIndex, rowIndex, false);
                }
                String realmGet$userid = ((MessageBeanRealmProxyInterface)object).realmGet$userid();
                if (realmGet$userid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useridIndex, rowIndex, realmGet$userid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.useridIndex, rowIndex, false);
                }
                String realmGet$uniqueid = ((MessageBeanRealmProxyInterface)object).realmGet$uniqueid();
                if (realmGet$uniqueid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueidIndex, rowIndex, realmGet$uniqueid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uniqueidIndex, rowIndex, false);
                }
                String realmGet$toip = ((MessageBeanRealmProxyInterface)object).realmGet$toip();
                if (realmGet$toip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.toipIndex, rowIndex, realmGet$toip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.toipIndex, rowIndex, false);
                }
                String realmGet$voiceText = ((MessageBeanRealmProxyInterface)object).realmGet$voiceText();
                if (realmGet$voiceText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.voiceTextIndex, rowIndex, realmGet$voiceText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.voiceTextIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.timeFlagIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$timeFlag(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$isRead(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.strongencryptIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$strongencrypt(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.progressIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$progress(), false);
                String realmGet$owner = ((MessageBeanRealmProxyInterface)object).realmGet$owner();
                if (realmGet$owner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerIndex, rowIndex, realmGet$owner, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerIndex, rowIndex, false);
                }
                String realmGet$fromip = ((MessageBeanRealmProxyInterface)object).realmGet$fromip();
                if (realmGet$fromip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromipIndex, rowIndex, realmGet$fromip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromipIndex, rowIndex, false);
                }
                String realmGet$remindtargetids = ((MessageBeanRealmProxyInterface)object).realmGet$remindtargetids();
                if (realmGet$remindtargetids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remindtargetidsIndex, rowIndex, realmGet$remindtargetids, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remindtargetidsIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sequence_idIndex, rowIndex, ((MessageBeanRealmProxyInterface)object).realmGet$sequence_id(), false);
                String realmGet$friendid = ((MessageBeanRealmProxyInterface)object).realmGet$friendid();
                if (realmGet$friendid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.friendidIndex, rowIndex, realmGet$friendid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.friendidIndex, rowIndex, false);
                }
                String realmGet$language = ((MessageBeanRealmProxyInterface)object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
                }
                String realmGet$languageText = ((MessageBeanRealmProxyInterface)object).realmGet$languageText();
                if (realmGet$languageText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageTextIndex, rowIndex, realmGet$languageText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageTextIndex, rowIndex, false);
                }
                String realmGet$videoPath = ((MessageBeanRealmProxyInterface)object).realmGet$videoPath();
                if (realmGet$videoPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoPathIndex, rowIndex, realmGet$videoPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoPathIndex, rowIndex, false);
                }
                String realmGet$pub = ((MessageBeanRealmProxyInterface)object).realmGet$pub();
                if (realmGet$pub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pubIndex, rowIndex, realmGet$pub, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pubIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged MessageBean holding the values of a managed one. A null object, or a
     * depth beyond maxDepth, yields null; for example currentDepth 1 with maxDepth 0 returns null,
     * while currentDepth 0 with maxDepth 0 copies. The cache keeps one copy per source with the
     * smallest depth it was reached at.
     */
    public static MessageBean createDetachedCopy(MessageBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MessageBean standaloneObject;
        // First visit: a new bean is cached with the current depth before its fields are filled.
        if (cachedObject == null) {
            standaloneObject = new MessageBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A cached copy reached at the same or a smaller depth is reused as it is; for example
            // minDepth 1 with currentDepth 2 returns the cached bean.
            if (currentDepth >= cachedObject.minDepth) {
                return (MessageBean)cachedObject.object;
            }
            // Reached again at a smaller depth, for example minDepth 2 with currentDepth 1: the
            // same bean is refilled below and its recorded depth is lowered to 1.
            standaloneObject = (MessageBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$msgid(((MessageBeanRealmProxyInterface)realmObject).realmGet$msgid());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$nick(((MessageBeanRealmProxyInterface)realmObject).realmGet$nick());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$groupname(((MessageBeanRealmProxyInterface)realmObject).realmGet$groupname());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$type(((MessageBeanRealmProxyInterface)realmObject).realmGet$type());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$content(((MessageBeanRealmProxyInterface)realmObject).realmGet$content());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$filepath(((MessageBeanRealmProxyInterface)realmObject).realmGet$filepath());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$sendstate(((MessageBeanRealmProxyInterface)realmObject).realmGet$sendstate());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$time(((MessageBeanRealmProxyInterface)realmObject).realmGet$time());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$header(((MessageBeanRealmProxyInterface)realmObject).realmGet$header());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$imageUrl(((MessageBeanRealmProxyInterface)realmObject).realmGet$imageUrl());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$voicetime(((MessageBeanRealmProxyInterface)realmObject).realmGet$voicetime());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$targetid(((MessageBeanRealmProxyInterface)realmObject).realmGet$targetid());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$msgtag(((MessageBeanRealmProxyInterface)realmObject).realmGet$msgtag());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$msgtype(((MessageBeanRealmProxyInterface)realmObject).realmGet$msgtype());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$ack(((MessageBeanRealmProxyInterface)realmObject).realmGet$ack());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$userid(((MessageBeanRealmProxyInterface)realmObject).realmGet$userid());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$uniqueid(((MessageBeanRealmProxyInterface)realmObject).realmGet$uniqueid());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$toip(((MessageBeanRealmProxyInterface)realmObject).realmGet$toip());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$voiceText(((MessageBeanRealmProxyInterface)realmObject).realmGet$voiceText());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$timeFlag(((MessageBeanRealmProxyInterface)realmObject).realmGet$timeFlag());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$isRead(((MessageBeanRealmProxyInterface)realmObject).realmGet$isRead());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$strongencrypt(((MessageBeanRealmProxyInterface)realmObject).realmGet$strongencrypt());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$progress(((MessageBeanRealmProxyInterface)realmObject).realmGet$progress());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$owner(((MessageBeanRealmProxyInterface)realmObject).realmGet$owner());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$fromip(((MessageBeanRealmProxyInterface)realmObject).realmGet$fromip());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$remindtargetids(((MessageBeanRealmProxyInterface)realmObject).realmGet$remindtargetids());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$sequence_id(((MessageBeanRealmProxyInterface)realmObject).realmGet$sequence_id());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$friendid(((MessageBeanRealmProxyInterface)realmObject).realmGet$friendid());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$language(((MessageBeanRealmProxyInterface)realmObject).realmGet$language());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$languageText(((MessageBeanRealmProxyInterface)realmObject).realmGet$languageText());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$videoPath(((MessageBeanRealmProxyInterface)realmObject).realmGet$videoPath());
        ((MessageBeanRealmProxyInterface)standaloneObject).realmSet$pub(((MessageBeanRealmProxyInterface)realmObject).realmGet$pub());
        // Returns the unmanaged bean; changing it does not touch the stored row.
        return standaloneObject;
    }

    /**
     * Overwrites every field except msgid of the managed realmObject with newObject's values,
     * nulls included, and returns realmObject. The primary key is left alone because
     * realmSet$msgid throws on a managed object after construction. The cache argument is not
     * used.
     */
    static MessageBean update(Realm realm, MessageBean realmObject, MessageBean newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$nick(((MessageBeanRealmProxyInterface) newObject).realmGet$nick());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$groupname(((MessageBeanRealmProxyInterface) newObject).realmGet$groupname());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$type(((MessageBeanRealmProxyInterface) newObject).realmGet$type());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$content(((MessageBeanRealmProxyInterface) newObject).realmGet$content());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$filepath(((MessageBeanRealmProxyInterface) newObject).realmGet$filepath());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$sendstate(((MessageBeanRealmProxyInterface) newObject).realmGet$sendstate());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$time(((MessageBeanRealmProxyInterface) newObject).realmGet$time());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$header(((MessageBeanRealmProxyInterface) newObject).realmGet$header());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$imageUrl(((MessageBeanRealmProxyInterface) newObject).realmGet$imageUrl());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$voicetime(((MessageBeanRealmProxyInterface) newObject).realmGet$voicetime());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$targetid(((MessageBeanRealmProxyInterface) newObject).realmGet$targetid());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$msgtag(((MessageBeanRealmProxyInterface) newObject).realmGet$msgtag());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$msgtype(((MessageBeanRealmProxyInterface) newObject).realmGet$msgtype());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$ack(((MessageBeanRealmProxyInterface) newObject).realmGet$ack());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$userid(((MessageBeanRealmProxyInterface) newObject).realmGet$userid());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$uniqueid(((MessageBeanRealmProxyInterface) newObject).realmGet$uniqueid());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$toip(((MessageBeanRealmProxyInterface) newObject).realmGet$toip());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$voiceText(((MessageBeanRealmProxyInterface) newObject).realmGet$voiceText());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$timeFlag(((MessageBeanRealmProxyInterface) newObject).realmGet$timeFlag());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$isRead(((MessageBeanRealmProxyInterface) newObject).realmGet$isRead());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$strongencrypt(((MessageBeanRealmProxyInterface) newObject).realmGet$strongencrypt());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$progress(((MessageBeanRealmProxyInterface) newObject).realmGet$progress());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$owner(((MessageBeanRealmProxyInterface) newObject).realmGet$owner());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$fromip(((MessageBeanRealmProxyInterface) newObject).realmGet$fromip());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$remindtargetids(((MessageBeanRealmProxyInterface) newObject).realmGet$remindtargetids());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$sequence_id(((MessageBeanRealmProxyInterface) newObject).realmGet$sequence_id());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$friendid(((MessageBeanRealmProxyInterface) newObject).realmGet$friendid());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$language(((MessageBeanRealmProxyInterface) newObject).realmGet$language());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$languageText(((MessageBeanRealmProxyInterface) newObject).realmGet$languageText());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$videoPath(((MessageBeanRealmProxyInterface) newObject).realmGet$videoPath());
        ((MessageBeanRealmProxyInterface) realmObject).realmSet$pub(((MessageBeanRealmProxyInterface) newObject).realmGet$pub());
        // Returns the managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Hash from the realm path, the table name and the row index, so two proxies for the same row
     * hash the same whatever their field values. Starting from 17, each part is folded in as 31 *
     * result + part.
     */
    @Override
    public int hashCode() {
        // A null path or table name contributes 0 instead of throwing.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its high and low halves; for index 5 this
        // adds 5, and for 4294967299 (2^32 + 3) it adds 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same table name,
     * same row index. Field values are not compared, so proxies for the same row from different
     * realm instances of the same file are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so an unmanaged MessageBean never equals a proxy, even
        // when it holds identical values.
        if (MessageBeanRealmProxy.class != o.getClass()) return false;
        MessageBeanRealmProxy aMessageBean = (MessageBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMessageBean.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, one null and one non-null as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMessageBean.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aMessageBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
