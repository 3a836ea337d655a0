package com.jalverel.helpontour.data.loyalty

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.LoyaltyReward
import com.jalverel.helpontour.domain.loyalty.LoyaltyTransactionsPage
import kotlinx.serialization.builtins.ListSerializer

/** Loads through [loyaltyApi] and keeps the last rewards and balance in the shared preferences. */
class LoyaltyRepositoryImpl(
    private val loyaltyApi: LoyaltyApi,
    private val sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
) : LoyaltyRepository {
    override suspend fun getBalance(): Int = loyaltyApi.getBalance().also(::storeBalance)

    override suspend fun getRewards(): List<LoyaltyReward> = loyaltyApi.getRewards().also {
        sharedLocalPreferencesDataSource.putString(KEY_REWARDS, ApiClient.json.encodeToString(REWARDS, it))
    }

    override fun cachedReward(id: Long): LoyaltyReward? =
        sharedLocalPreferencesDataSource.getString(KEY_REWARDS)
            ?.let { runCatching { ApiClient.json.decodeFromString(REWARDS, it) }.getOrNull() }
            ?.firstOrNull { it.id == id }

    override fun cachedBalance(): Int? = sharedLocalPreferencesDataSource.getString(KEY_BALANCE)?.toIntOrNull()

    override suspend fun claimReward(rewardId: Long): Int = loyaltyApi.claimReward(rewardId).also(::storeBalance)

    override suspend fun getTransactions(page: Int): LoyaltyTransactionsPage = loyaltyApi.getTransactions(page)

    private fun storeBalance(balance: Int) = sharedLocalPreferencesDataSource.putString(KEY_BALANCE, balance.toString())

    private companion object {
        const val KEY_REWARDS = "loyalty_rewards"
        const val KEY_BALANCE = "loyalty_balance"
        val REWARDS = ListSerializer(LoyaltyReward.serializer())
    }
}
