/*
 * Passes loyalty calls through to LoyaltyApi and writes what comes back into the preferences as
 * strings. The reward list is stored as JSON under KEY_REWARDS and the balance as decimal text
 * under KEY_BALANCE. The cached readers work without the network and return null when nothing was
 * stored.
 */
package com.jalverel.helpontour.data.loyalty

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.LoyaltyReward
import kotlinx.serialization.builtins.ListSerializer

/** Keeps the last loaded rewards and balance in the shared preferences. */
class LoyaltyRepositoryImpl(
    private val loyaltyApi: LoyaltyApi,
    private val sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
) : LoyaltyRepository {
    private val rewardsSerializer = ListSerializer(LoyaltyReward.serializer())

    override suspend fun getBalance() = loyaltyApi.getBalance().also(::storeBalance)

    override suspend fun getRewards() = loyaltyApi.getRewards().also {
        sharedLocalPreferencesDataSource.putString(KEY_REWARDS, ApiClient.json.encodeToString(rewardsSerializer, it))
    }

    /**
     * Null when no rewards were stored or the id is not among them; a stored value that fails to
     * decode throws.
     */
    override fun cachedReward(id: Long) = sharedLocalPreferencesDataSource.getString(KEY_REWARDS)
        ?.let { ApiClient.json.decodeFromString(rewardsSerializer, it) }?.firstOrNull { it.id == id }

    /**
     * A stored balance that does not parse as an Int gives null, as does a missing one.
     */
    override fun cachedBalance() = sharedLocalPreferencesDataSource.getString(KEY_BALANCE)?.toIntOrNull()

    override suspend fun claimReward(rewardId: Long) = loyaltyApi.claimReward(rewardId).also(::storeBalance)

    override suspend fun getTransactions(page: Int) = loyaltyApi.getTransactions(page)

    private fun storeBalance(balance: Int) = sharedLocalPreferencesDataSource.putString(KEY_BALANCE, balance.toString())

    companion object {
        const val KEY_REWARDS = "loyalty_rewards"
        const val KEY_BALANCE = "loyalty_balance"
    }
}
