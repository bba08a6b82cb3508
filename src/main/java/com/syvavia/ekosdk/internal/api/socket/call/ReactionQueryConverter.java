/*
 * Parses one page of a reaction query from a socket response and makes the local reaction table
 * for a single reference match it. convert reads the next and previous tokens and checks whether
 * the mapped page has items, then classifies the page with getPersistPageType. For a NO_DATA page
 * it deletes every stored reaction for the reference. For any other page it reads the slice of
 * stored rows that the page covers. persistReaction compares that slice with the remote page and
 * applies deletes, updates and inserts in one transaction.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import androidx.annotation.NonNull;

import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType;
import com.elvivik.socialcloud.sdk.socket.model.SocketResponse;
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoReactionQueryResultDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoObjectMapper;
import com.syvavia.ekosdk.internal.api.mapper.EkoReactionMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoReactionDao;
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReactionQueryConverter implements ResponseConverter<EkoReactionQueryResultDto> {
    /**
     * Fetched once from UserDatabase.get() in the constructor and used for every read and write
     * below.
     */
    private final EkoReactionDao reactionDao;
    final String referenceId;
    final String referenceType;
    /**
     * Anchor reaction id left by the previously mapped page; it bounds the stored slice read for
     * regular and last pages.
     */
    final String lastMapReactionId;

    public EkoObjectMapper<EkoReactionAndUserListDto, List<EkoReactionEntity>> getMapper() {
        return EkoReactionMapper.MAPPER;
    }

    /**
     * Each constant names one combination of next token, previous token and item presence;
     * getPersistPageType picks the constant whose three flags all match.
     */
    public enum PERSIST_PAGE_TYPE {
        NO_DATA(false, false, false),                   // no previous, no next, no items

        ONE_PAGE(false, false, true),                   // no previous, no next, has items
        FIRST_PAGE(true, false, true),           // no previous, has next, has items
        REGULAR_PAGE(true, true, true),                     // has previous, has next, has items
        LAST_PAGE(false, true, true),           // has previous, no next, has items
        EMPTY_LAST_PAGE(false, true, false);            // has previous, no next, no items

        boolean hasNextToken;
        boolean hasPrevToken;
        boolean hasItem;

        /**
         * Arguments run next, previous, item, so FIRST_PAGE's (true, false, true) means a next
         * token, no previous token and some items.
         */
        PERSIST_PAGE_TYPE(boolean hasNextToken, boolean hasPrevToken, boolean hasItem) {
            this.hasNextToken = hasNextToken;
            this.hasPrevToken = hasPrevToken;
            this.hasItem = hasItem;
        }
    }

    public ReactionQueryConverter(String referenceId, String referenceType, String lastMapReactionId) {
        reactionDao = UserDatabase.get().reactionDao();
        this.referenceId = referenceId;
        this.referenceType = referenceType;
        this.lastMapReactionId = lastMapReactionId;
    }

    /**
     * Returns the first constant whose three flags all match, and falls back to NO_DATA otherwise;
     * a page with a next token but no items, (true, false, false), matches no constant and comes
     * back as NO_DATA.
     */
    private PERSIST_PAGE_TYPE getPersistPageType(boolean hasNextToken, boolean hasPrevToken, boolean hasItem) {
        PERSIST_PAGE_TYPE pageType = PERSIST_PAGE_TYPE.NO_DATA;
        for (PERSIST_PAGE_TYPE value : PERSIST_PAGE_TYPE.values()) {
            if (value.hasNextToken == hasNextToken && value.hasPrevToken == hasPrevToken && value.hasItem == hasItem) {
                pageType = value;
                break;
            }
        }
        return pageType;
    }


    @Override
    public EkoReactionQueryResultDto convert(SocketResponse response) {
        EkoReactionQueryResultDto reactionDtoList = response.getData(EkoReactionQueryResultDto.class);
        String next = reactionDtoList.getToken().getNext();
        String previous = reactionDtoList.getToken().getPrevious();
        List<EkoReactionEntity> remoteReactionList = getMapper().map(reactionDtoList.getResults());

        // Empty or null tokens count as absent, and a null or empty mapped list counts as no
        // items; a next of "x", an empty previous and two items give FIRST_PAGE.
        PERSIST_PAGE_TYPE pageType = getPersistPageType(!StringUtils.isEmpty(next), !StringUtils.isEmpty(previous), remoteReactionList != null && !remoteReactionList.isEmpty());

        // NO_DATA, whether matched directly or reached by fallback, deletes every stored reaction
        // for this reference and type instead of running the comparison.
        if (pageType == PERSIST_PAGE_TYPE.NO_DATA) {
            removeAllReactions(referenceId, referenceType);
        } else {
            persistReactionByPageType(pageType, remoteReactionList);
        }

        return reactionDtoList;
    }

    /**
     * Chooses which stored rows this page covers, so rows outside that range are not touched by
     * the comparison that follows.
     */
    private void persistReactionByPageType(PERSIST_PAGE_TYPE pageType, List<EkoReactionEntity> remoteList) {
        List<EkoReactionEntity> onDiskList = new ArrayList<>();

        switch (pageType) {
            case NO_DATA:
            case ONE_PAGE:
                onDiskList = reactionDao.getAllByReferenceTypeAndReferenceId(referenceType, referenceId);
                break;
            case FIRST_PAGE:
                //has next, no previous
                //fetch all local items after the last reaction id from remote
                String lastReactionIdFromRemote = remoteList.get(remoteList.size() - 1).getReactionId();
                // hasItem is true for this page type, so the list is non-empty and reading its
                // last entry does not fail.
                onDiskList = reactionDao.getAllAfterReactionId(lastReactionIdFromRemote);
                break;
            case REGULAR_PAGE:
                //has next, has previous
                //fetch items between (latest id from remote) and (the id which the previous page's anchor id / last anchor id)
                lastReactionIdFromRemote = remoteList.get(remoteList.size() - 1).getReactionId();
                // Reads the stored rows between this page's last reaction id and the anchor left
                // by the previous page.
                onDiskList = reactionDao.getAllBetweenReactionId(lastReactionIdFromRemote, lastMapReactionId);
                break;
            case EMPTY_LAST_PAGE:
                // no next, has previous
                // there's nothing to persist here, but still need to discard all reactionItems before anchorId
            case LAST_PAGE:
                // no next, has previous
                // fetch all items before anchorId
                onDiskList = reactionDao.getAllBeforeReactionId(lastMapReactionId);
                // EMPTY_LAST_PAGE falls through to here with an empty remote list, so every row
                // read before the anchor is deleted.
                break;
        }

        persistReaction(onDiskList, remoteList);
    }

    /**
     * Rows are matched by id: stored rows whose id is on the remote page become updates, the other
     * stored rows become deletes, and remote rows with no stored match become inserts; stored {a,
     * b} and remote {b, c} give update b, delete a, insert c.
     */
    private void persistReaction(@NonNull List<EkoReactionEntity> onDiskList, @NonNull List<EkoReactionEntity> remoteList) {
        Map<String, EkoReactionEntity> remoteMap = Maps.newHashMap();
        for (EkoReactionEntity reaction : remoteList) {
            // Each remote reaction is rebuilt with this converter's reference type, parsed by
            // ReactionReferenceType, so stored rows carry the type the query was made for.
            EkoReactionEntity internalReaction = EkoReactionEntity.create(
                    reaction.getReactionId(),
                    ReactionReferenceType.Companion.enumOf(referenceType),
                    reaction.getReferenceId(),
                    reaction.getReactionName(),
                    reaction.getUserId(),
                    reaction.getUserDisplayName(),
                    reaction.getCreatedAt(),
                    reaction.getUpdatedAt()
            );

            // Keyed by getId, the same key read from stored rows below; if the page repeats an id,
            // only the last entry with that id is kept.
            remoteMap.put(reaction.getId(), internalReaction);
        }

        List<EkoReactionEntity> updateList = new ArrayList<>();
        List<EkoReactionEntity> deleteList = new ArrayList<>();

        for (EkoReactionEntity onDiskReaction : onDiskList) {
            String onDiskId = onDiskReaction.getId();

            if (remoteMap.containsKey(onDiskId)) {
                // have update item on ondisk list
                updateList.add(remoteMap.get(onDiskId));
                // remove updated items from map, leaving pure insert list
                remoteMap.remove(onDiskId);
            } else {
                // have delete item on local db
                deleteList.add(onDiskReaction);
            }
        }

        // leftover in remoteMap must be insert item
        List<EkoReactionEntity> insertList = new ArrayList<>(remoteMap.values());

        // The three writes share one transaction, so a failure part way through leaves the table
        // as it was; deletes run first, then updates, then inserts.
        UserDatabase.get().runInTransaction(() -> {
            deleteReactions(deleteList);
            updateReactions(updateList);
            insertReactions(insertList);
        });
    }

    private void insertReactions(List<EkoReactionEntity> reactionList) {
        reactionDao.insert(reactionList);
    }

    private void updateReactions(List<EkoReactionEntity> reactionList) {
        reactionDao.update(reactionList);
    }

    private void deleteReactions(List<EkoReactionEntity> reactionList) {
        reactionDao.delete(reactionList);
    }

    private void removeAllReactions(String referenceId, String referenceType) {
        reactionDao.deleteByReferenceId(referenceId, referenceType);
    }
}
